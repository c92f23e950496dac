// Stand-in for the ad SDK's AdError: no ad service is rebuilt here.
package com.facebook.ads;

public class AdError {
}
