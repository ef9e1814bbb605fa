/* Stand-in for the ad SDK: no ad network can be reached here, so every load fails. */
package com.facebook.ads;

public interface Ad {
}
