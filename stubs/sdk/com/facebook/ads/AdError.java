// Stand-in for the Audience Network SDK: the error a listener is told of. The stand-in's loads
// always succeed, so none is made.
package com.facebook.ads;

public class AdError {
}
