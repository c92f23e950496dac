// Stand-in for the ad SDK's Ad: no ad service is rebuilt here.
package com.facebook.ads;

public interface Ad {
}
