package apk.signing;

/** Registered with ProviderTable by SdkManager.init for the SDK's native core, which is not part of this build. */
final class LocationProvider extends ProviderTable.ProviderBase {
}
