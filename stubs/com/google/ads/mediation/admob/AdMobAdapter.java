// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.ads.mediation.admob;

/** Names the network that an AdRequest's extras bundle (such as "npa") is meant for. */
public final class AdMobAdapter {
}
