#!/usr/bin/env bash
# Lays out what Maven compiles (called by pom.xml at generate-sources; see README.md):
#  1. the files named in build/parts/*.txt (paths relative to src/main/java), copied to target/parts-src;
#  2. classes.jar of each AAR (copied to target/aar by maven-dependency-plugin) taken out into target/classes;
#  3. R and the resource package made by Debian's aapt from src/main/res and the AARs' res/;
#  4. com/android/tools/test_config.properties, which tells Robolectric where that package is;
#  5. the Android sources of React Native packages from npm, in target/npm-src.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
cd "$root"

# 1. The listed files; a file stands in one list only.
mkdir -p "$t"
cat build/parts/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' | sort > "$t/parts.txt" || true
dups=$(uniq -d "$t/parts.txt")
if [ -n "$dups" ]; then echo "listed more than once: $dups" >&2; exit 1; fi
rm -rf "$t/parts-src"; mkdir -p "$t/parts-src"
(cd src/main/java && tar -cf - -T "$t/parts.txt") | tar -C "$t/parts-src" -xf -

# 2. AAR classes (their POM dependencies are named in pom.xml one by one).
mkdir -p "$t/classes" "$t/aar-x"
res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="$t/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # Newer resource syntax that Debian's aapt 1 does not take: <id> tags, formats on android: attributes.
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
    # Resources qualified for API 30 and up need attributes that the API 29 framework lacks.
    rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id ([^>]*)\/>/<item type="id" \1\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null
  # Kotlin finds a library's top-level functions through its module file.
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true; }
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null; done; fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done

# 3. R for the app's package, each package the files import R from, and each AAR with resources.
own=app:butterknife:com.conviva.imasdkinterface:com.app.dream11:com.app.dream11.chat:com.app.dream11.crop:com.alralin.commons:com.lib.dreampay:com.fentavio.storyly:com.garmeza.design:com.instabug.all:com.instabug.library:com.instabug.featuresrequest:com.ixtelin.androidsdk.plugins.survey:common:core:internal:shared
extra=$(IFS=:; echo "$own:${pkgs[*]}")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# 4. Robolectric reads the aapt-built package.
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.app.dream11Pro
PROPS

# 5. React Native packages that npm serves with their Android sources, by name and version (each kept in
#    target/npm once fetched): their old-architecture sources, less the classes that the tree holds
#    under names of its own (o/ReactPagerPackage, o/GestureHandlerPackage and the gesture handlers,
#    o/ConnectivityModule), whose callers in the package are pointed at the tree's names.
n="$t/npm-src"; rm -rf "$n"; mkdir -p "$t/npm" "$n"
for spec in react-native-pager-view@6.2.3 react-native-gesture-handler@2.12.1 @react-native-community/netinfo@11.1.0; do
  d="$t/npm/$(echo "${spec#@}" | tr '@/' '--')"
  if [ ! -d "$d" ]; then
    tgz=$(cd "$t/npm" && npm pack "$spec" --silent --prefer-offline | tail -1)
    mkdir -p "$d" && tar -xzf "$t/npm/$tgz" -C "$d" --strip-components=2 package/android && rm "$t/npm/$tgz"
  fi
done
pv="$t/npm/react-native-pager-view-6.2.3"; gh="$t/npm/react-native-gesture-handler-2.12.1"
for src in "$pv/src/main/java" "$pv/src/paper/java" "$gh/src/main/java" "$gh/src/paper/java" "$gh/common/src/main/java" \
    "$gh/noreanimated/src/main/java" "$t/npm/react-native-community-netinfo-11.1.0/src/main/java"; do
  cp -r "$src/." "$n"
done
(cd "$n/com/swmansion/gesturehandler" && rm RNGestureHandlerPackage.kt core/{Manual,LongPress,Fling}GestureHandler.kt \
  core/{GestureHandlerRegistry,GestureHandlerInteractionController,ViewConfigurationHelper}.kt)
rm "$n/com/reactnativepagerview/PagerViewViewPackage.kt"
# netinfo: the types alone; its receiver base keeps package-private members that o/ConnectivityModule can't reach.
find "$n/com/reactnativecommunity/netinfo" -maxdepth 1 -type f -delete
find "$n/com/swmansion" -name '*.kt' -exec sed -i \
  -e '/^import com.swmansion.gesturehandler.core.\(ManualGestureHandler\|LongPressGestureHandler\|FlingGestureHandler\|GestureHandlerRegistry\|GestureHandlerInteractionController\|ViewConfigurationHelper\)$/d' \
  -e '/^package /a import o.PressGestureHandler as ManualGestureHandler\nimport o.LongPressHandler as LongPressGestureHandler\nimport o.GravityCompat as FlingGestureHandler\nimport o.GestureHandlerProvider as GestureHandlerRegistry\nimport o.GestureRelationChecker as GestureHandlerInteractionController\nimport o.ViewChildLookup as ViewConfigurationHelper' \
  -e 's/getHandlersForView/getGestureHandlers/g; s/shouldWaitForHandlerFailure/shouldWaitFor/g; s/shouldRequireHandlerToWaitForFailure/shouldRequireToFail/g' \
  -e 's/shouldHandlerBeCancelledBy/shouldBeCancelledBy/g; s/getPointerEventsConfigForView/getPointerEventsConfig/g' \
  -e 's/getChildInDrawingOrderAtIndex/getChildAt/g; s/isViewClippingChildren/isChildDrawingOrderEnabled/g' \
  -e 's/handler\.minDurationMs = \(.*\)$/handler.setDelay(\1)/; s/handler\.setMaxDist(\(.*KEY_LONG_PRESS_MAX_DIST\)/handler.setSlop(\1/' \
  -e 's/handler\.numberOfPointersRequired = \(.*\)$/handler.setRequiredPointers(\1)/; s/handler\.direction = \(.*\)$/handler.setAllowedDirections(\1)/' {} +
# What the package's Gradle build generates: its BuildConfig, for React Native 0.72 without the new architecture.
cat > "$n/com/swmansion/gesturehandler/BuildConfig.java" <<JAVA
package com.swmansion.gesturehandler;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final int REACT_NATIVE_MINOR_VERSION = 72;
}
JAVA
