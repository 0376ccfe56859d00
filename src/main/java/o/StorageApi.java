/*
 * Declares a broad storage and device service. It covers string formatting and names, key-value
 * reads and writes, and permission and enabled-state queries returned as AsyncValue results. It
 * also covers image file resizing and loading, option streams by order, and package usage
 * statistics between two long bounds.
 */
package o;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.PackageUsageStatModel;

import java.io.File;
import java.util.List;

public interface StorageApi {

  String format(int id, Object... args);

  int getCount();

  AsyncValue<PermissionEnum> getItems();


  void setKey(String key);

  boolean hasKey();

  int countFor(Long id);

  String getName();

  String getName(int id);

  void store(String key, String value);

  AsyncValue<File>
  resize(File file, int reqSize, int width, int height);

  boolean isValid(File file);

  Boolean check(StorageEntry predicate);

  Boolean lookup(String key);

  StorageEntry findItem(String key);

  void put(String key, String value);

  long getLong(String key);

  void clearKey(String key);

  void remove(String key);

  AsyncStream<List<StoredOption>> getOptions(Long order);

  AsyncValue<Boolean> getEnabledState();

  AsyncValue<PermissionEnum> getAllPermissions();

  boolean isReady();

  AsyncValue<PermissionEnum> getPermissions();

  boolean invoke();

  AsyncValue<File>
  getFile(String uri, int width, int height, int degree);

  boolean isEnabled();

  void validate(String instanceId);

  void clear();

  AsyncValue<List<PackageUsageStatModel>> getUsageStats(long before,
                                                          long after);
}
