// Stand-in for a class of Android 16 that the SDK 35 host here lacks: Robolectric's WallpaperManager shadow names
// it in its methods, and only resolves it. Without it no wallpaper can be set on the host.
package android.app.wallpaper;

public final class WallpaperDescription {
}
