// Stand-in for the platform's old hidden install observer, which android-all no longer has. The
// payment SDK names it only to look up the hidden install method by reflection; on this platform
// that look-up fails, as the SDK expects on platforms without the method.
package android.content.pm;

public interface IPackageInstallObserver {
}
