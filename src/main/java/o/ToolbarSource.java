/*
 * Supplies a Toolbar wrapped in Hooks.HookResult, either by default or for a given MediaFormatInfo
 * and ViewRecycler.
 */
package o;

public interface ToolbarSource {
    Hooks.HookResult<Toolbar> toolbar();

    Hooks.HookResult<Toolbar> toolbarFor(MediaFormatInfo mediaFormatInfo, ViewRecycler viewRecycler);
}
