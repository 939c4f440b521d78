package apk.signing;

/** Handed to the install SDK's options by SdkManager.start; nothing in this build asks it anything. */
final class InstallParamsProvider {
}
