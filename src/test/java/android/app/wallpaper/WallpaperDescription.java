// Stands in for the host's class that Robolectric 4.18.1 on SDK 35 lacks, so that WallpaperManager.getInstance runs.
package android.app.wallpaper; public class WallpaperDescription {}
