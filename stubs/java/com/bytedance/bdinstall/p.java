/* Stand-in for the install SDK (not served, not rebuilt): the members apk.signing calls. */
package com.bytedance.bdinstall;

/** The SDK's default handler, handed to the options. */
public class p {
}
