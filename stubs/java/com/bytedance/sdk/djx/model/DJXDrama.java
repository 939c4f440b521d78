/* Stand-in for the drama SDK's drama model (not served): the fields the app reads. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
}
