/*
 * Connects string commands from the host engine to Google Mobile Ads, using ad objects kept per
 * placement name. callCommand chooses the work by command name, and most commands run it through a
 * UIWithResult wrapper whose getResult gives the return value. "init" has to come first: initAds
 * reads the "placements" object and fills the banner, interstitial and native maps that every
 * later command looks up by name. Every load builds its request from two shared settings, the
 * test-device list and the tracking flag. Lifecycle callbacks reach the native containers through
 * the adapter list, and a repeating handler refreshes native ads that have grown stale.
 */
package org.ralnevo.lib.admob;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.CallWithResult;
import org.ralnevo.lib.core.UIWithResult;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;

public class ralnevo_Admob implements ralnevo_plugin
{
	/**
	 * Period of the native expiry check: 3,600,000 + 10,000 = 3,610,000 ms, the delay before the
	 * first check and again between checks.
	 */
	final private long expirationMillis = 1000 * 60 * 60 + 10000; //1hr and 10 seconds

    // TAG for logging purposes
    public static final String TAG = "admob";

    // Current ralnevo_plugin name.
    public static String SDK_KEY = "admob";

    /**
     * Overwritten from args "appid" on each placement in initAds, and later handed to the test
     * suite; it stays null if the placements object is empty.
     */
    private String appId;
    /**
     * These maps are keyed by placement name, and loadAd searches them in the order banner,
     * interstitial, native.
     */
    private HashMap<String, AdView> bannerViews = new HashMap<String, AdView>();
    private HashMap<String, InterstitialAd> interstitialAds = new HashMap<String, InterstitialAd>();
	/**
	 * Static, so every instance sees the same registry; each constructor call replaces it,
	 * dropping containers registered before.
	 */
	private static HashMap<String, ralnevo_Native_Ad_Container> nativeAds;
    /**
     * When this is null, the "runTestSuite" command does nothing and still reports success.
     */
    public static IAdmobTestSuite testSuite;

    private Handler expiryHandler;

	/**
	 * Static and never reset, so across all instances only the first native placement starts the
	 * repeating expiry check.
	 */
	private static boolean nativeExpiryScheduled = false;

	private LinkedList<String> testDeviceIds = new LinkedList<String>();


    /**
     * In this file only native containers are added, so only they get the pause, resume and
     * destroy calls.
     */
    List<IAdmobAdapter> adapters = new ArrayList<IAdmobAdapter>();

	/**
	 * When false, buildAdRequest marks each request as non-personalized; the change affects only
	 * requests built after it.
	 */
	private boolean trackingEnabled = true;

	public ralnevo_Admob() {
		// the native ad registry is shared, but reset whenever a plugin instance is created
		nativeAds = new HashMap<String, ralnevo_Native_Ad_Container>();
	}

    /**
     * Returns false on the first JSON error, but the placements handled before that error keep
     * their views and map entries.
     */
    private boolean initAds(JSONObject args)
    {
 	   try
 	   {
 		   JSONObject placements = args.getJSONObject("placements");
 		   Iterator<String> it = placements.keys();
 		   while(it.hasNext())
 		   {
 			   String name = it.next();
 			   JSONObject config = placements.getJSONObject(name);
 			   String adType = config.getString("type");
 			   String adId = config.getString("id");
 			   this.appId = args.getString("appid");
				// Runs once per placement, so with no placements the SDK is never initialized
				// here.
				MobileAds.initialize(ralnevo.getActivity(), this.appId);

			   // A type other than banner, interstitial or native is skipped silently.
			   if(adType.equals("banner")){
				   String pos = config.getString("alignment");
				   int position;
				   if(pos.equals("top")){
					   position = RelativeLayout.ALIGN_PARENT_TOP;
				   } else if(pos.equals("bottom")){
					   position = RelativeLayout.ALIGN_PARENT_BOTTOM;
				   } else {
					   // Any alignment other than "top" or "bottom" skips the placement entirely,
					   // so later commands return false for that name.
					   continue;
				   }
				   AdView adView = new AdView(ralnevo.getActivity());
				   adView.setAdSize(AdSize.SMART_BANNER);
				   adView.setAdUnitId(adId);

				   adView.setBackgroundColor(Color.BLACK);
				   // The later call wins, so the banner background ends up transparent.
				   adView.setBackgroundColor(Color.TRANSPARENT);


				   adView.setAdListener(new ralnevo_Admob_Banner_AdListener(name));

				   RelativeLayout bannerLayout = new RelativeLayout(ralnevo.getActivity());
				   RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				   rl.addRule(position);
				   if(config.has("margins")){
					   JSONObject margins = config.getJSONObject("margins");
					   // Margins are given in dp as numeric strings, for example "8" at density
					   // 2.0 becomes 16 px.
					   rl.setMargins(dpToPixels(Integer.valueOf(margins.getString("left"))),
							   dpToPixels(Integer.valueOf(margins.getString("top"))),
							   dpToPixels(Integer.valueOf(margins.getString("right"))),
							   dpToPixels(Integer.valueOf(margins.getString("bottom")))
					   );
				   }

				   bannerLayout.addView(adView, rl);
				   // The alignment rule and the margins place the banner inside its layout; the
				   // layout itself gets no margins, so they apply once.
				   ralnevo.getActivity().addContentView(bannerLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				   bannerViews.put(name, adView);
			   } else if(adType.equals("interstitial")){
				   InterstitialAd interstitial = new InterstitialAd(ralnevo.getActivity());
				   interstitial.setAdUnitId(adId);
				   interstitial.setAdListener(new ralnevo_Admob_Interstitial_AdListener(name));
				   // Only configured here; nothing is requested until "cacheAd" calls loadAd.
				   interstitialAds.put(name, interstitial);
				} else if(adType.equals("native")){
				   ralnevo_Native_Ad_Container adContainer = new ralnevo_Native_Ad_Container(adId, name);

					nativeAds.put(name, adContainer);
					adapters.add(adContainer);
					// Only the first native placement starts the timer, because the flag is set
					// before startExpiryCheck runs.
					if(!nativeExpiryScheduled) {
						nativeExpiryScheduled = true;
						startExpiryCheck();
					}
				}
 		}
 		   return true;
 	   }catch(JSONException e)
 	   {
 		   Log.d("cocos2d-x", "[ralnevo_Admob] Configuration error. Error: "+e.toString());
 		   return false;
 	   }
    }


	/**
	 * Returns the bound view id, or -1 when the placement is unknown or its container adType is
	 * neither 1 nor 2. 1 binds appInstallAd and 2 binds contentAd.
	 */
	public int bindNativeAd(String placementId) {
		ralnevo_Native_Ad_Container c = nativeAds.get(placementId);
		if(c == null){
			return -1;
		}

		if(c.adType == 1){
			// The id is stored on the container as well as returned, so a later bind replaces the
			// stored value.
			c.boundViewId = ralnevo.bindNativeView(c.appInstallAd, placementId, c);
		} else if(c.adType == 2) {
			c.boundViewId = ralnevo.bindNativeView(c.contentAd, placementId, c);
		} else {
			return -1;
		}
		return c.boundViewId;
	}

    /**
     * Clears the list first, so each call replaces it; if parsing fails partway, the ids read
     * before the failure remain.
     */
    private boolean setTestDevices(JSONArray devices)
    {

       //Testdevices
 	   testDeviceIds.clear();
 	   try {
		for(int i = 0; i< devices.length(); i++)
		{
			String deviceId = devices.getString(i);
			testDeviceIds.push(deviceId);
		}
 	   } catch (JSONException e) {
			Log.e("cocos2d-x", "[ralnevo_admob] Error parsing test devices list. Error: "+e.getMessage());
			return false;
		}
		return true;
    }

    /**
     * A new builder is made on every call, so changes to tracking or test devices apply to the
     * next load.
     */
    private AdRequest.Builder buildAdRequest(){
    	AdRequest.Builder builder;
    	if(trackingEnabled){
    		builder = new AdRequest.Builder();
		} else {
    		Bundle extras = new Bundle();
    		// With "npa" set to "1", the AdMob adapter asks for non-personalized ads.
    		extras.putString("npa", "1");
			Log.d("cocos2d-x", "ralnevo_admob] build request - enable Tracking: " + String.valueOf(trackingEnabled));
    		builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
		}
    	for(String test: testDeviceIds){
    		builder.addTestDevice(test);
		}
    	return builder;
	}

    /**
     * Returns true once a request is issued or a refresh starts, not when the ad has loaded; it
     * returns false only for an unknown name.
     */
    private boolean loadAd(String placementId)
    {
       if(bannerViews.containsKey(placementId))	   {    	   
    	   bannerViews.get(placementId).loadAd(buildAdRequest().build());
       } else if(interstitialAds.containsKey(placementId)){
    	   interstitialAds.get(placementId).loadAd(buildAdRequest().build());
       } else if(nativeAds.containsKey(placementId)){
		   // A native ad that has never loaded goes through its AdLoader; one that has already
		   // loaded is refreshed instead.
		   if(!nativeAds.get(placementId).isLoaded) {
			   nativeAds.get(placementId).adLoader.loadAd(buildAdRequest().build());
		   } else {
			   nativeAds.get(placementId).refresh();
		   }
		} else {
    	   return false;	    	   
       }
       return true;
    }

    /**
     * An interstitial that is not loaded yet is not shown, yet the call still returns true; native
     * placements return false.
     */
    private boolean showBannerOrAd(String placementId)
    {
 	   if(bannerViews.containsKey(placementId))
 	   {
 		   AdView banner = bannerViews.get(placementId);
				banner.setEnabled(true);
				banner.setVisibility(View.VISIBLE);

 	   } else if(interstitialAds.containsKey(placementId))
 	   {
 		   InterstitialAd interstitial = interstitialAds.get(placementId);
 		   if(interstitial.isLoaded()){
 			   interstitial.show();
			}
 	   } else
 	   {
 		   return false;
 	   }    	    	   
 	   return true;    	
    }

    /**
     * Works only for banners; it uses GONE, so the hidden banner takes no layout space until
     * showBannerOrAd makes it visible again.
     */
    private boolean hideBanner(String placementId)
    {
       if(bannerViews.containsKey(placementId))
       {
    	   AdView banner = bannerViews.get(placementId);
				banner.setEnabled(false);
				banner.setVisibility(View.GONE);
       } else
       {
    	   return false;
       }
       return true;
    }

    /**
     * Banners always report false here, since only interstitial and native placements are checked.
     */
    private boolean isAdLoaded(String placementId){
    	if(interstitialAds.containsKey(placementId)){
    		return interstitialAds.get(placementId).isLoaded();
    	}
		if (nativeAds.containsKey(placementId)){
			return nativeAds.get(placementId).isLoaded;
		}

    	return false;
    }

    /**
     * Smart-banner width in pixels for the current activity, plus the left and right margins set
     * in initAds: for example 1080 + 16 + 16 = 1112. An unknown name gives 0. The cast holds
     * because the view was added with RelativeLayout.LayoutParams.
     */
    private int getBannerWidth(String placementId)
    {
       int pixelAdWidth = 0;
       if(bannerViews.containsKey(placementId))
       {
    	   AdView banner = bannerViews.get(placementId);
    	   AdSize size = AdSize.SMART_BANNER;
		   pixelAdWidth = size.getWidthInPixels(ralnevo.getActivity());
		   ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
		   pixelAdWidth += mp.rightMargin + mp.leftMargin;
       }
       return pixelAdWidth;
    }

    /**
     * Same method as the width: smart-banner height plus the top and bottom margins, or 0 for an
     * unknown name.
     */
    private int getBannerHeight(String placementId)
    {
       int pixelAdHeight = 0;
       if(bannerViews.containsKey(placementId))
       {
    	   AdView banner = bannerViews.get(placementId);
		   AdSize size = AdSize.SMART_BANNER;
		   pixelAdHeight = size.getHeightInPixels(ralnevo.getActivity());
		   ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
		   pixelAdHeight += mp.topMargin + mp.bottomMargin;
       }
       return pixelAdHeight;
    }

    /**
     * Ad views are created and attached to the activity, so the work is sent to the UI thread; the
     * wrappers below follow the same pattern.
     */
    private boolean initOnUiThread(final JSONObject config){
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		public Boolean compute() {
    			return initAds(config);
    		}
    	});
    	return ui.getResult();
    }

    private boolean cacheAdOnUiThread(final String placementID){
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		public Boolean compute() {
    			return loadAd(placementID);
    		}
    	});
    	return ui.getResult();
    }

    private boolean showAdOnUiThread(final String placementID) {
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		public Boolean compute() {
    			return showBannerOrAd(placementID);
    		}
    	});
    	return ui.getResult();
    }

    private boolean hideAdOnUiThread(final String placementID) {
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		public Boolean compute() {
    			return hideBanner(placementID);
    		}
    	});
    	return ui.getResult();
    }

    private int getBannerWidthOnUiThread(final String placementID) {
    	UIWithResult<Integer> ui = new UIWithResult<Integer>(new CallWithResult() {
    		public Integer compute() {
    			return getBannerWidth(placementID);
    		}
    	});
    	return ui.getResult().intValue();
    }

    private int getBannerHeightOnUiThread(final String placementID) {
    	UIWithResult<Integer> ui = new UIWithResult<Integer>(new CallWithResult() {
    		public Integer compute() {
    			return getBannerHeight(placementID);
    		}
    	});
    	return ui.getResult().intValue();
    }

    private boolean isAdLoadedOnUiThread(final String placementId) {
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		public Boolean compute() {
    			return isAdLoaded(placementId);
    		}
    	});
    	return ui.getResult();
    }

	/**
	 * Gives -1 when the placement is unknown or has not loaded yet, so "createNativeAd" should
	 * follow a successful "cacheAd" load.
	 */
	private int createNativeAdOnUiThread(final String placementId){
		UIWithResult<Integer> ui = new UIWithResult<Integer>(new CallWithResult() {
			public Integer compute() {
				ralnevo_Native_Ad_Container container = nativeAds.get(placementId);
				if(container != null && container.isLoaded) {
					return bindNativeAd(placementId);
				} else {
					Log.w(ralnevo_Admob.TAG,"ad not loaded cant bind layout if ad not yet loaded");
					return -1;
				}
			}
		});

		return ui.getResult().intValue();
	}

	private void setTrackingEnabled(boolean shouldEnable){
    	this.trackingEnabled = shouldEnable;
	}

	/**
	 * The cast truncates: 5 dp at density 1.5 gives 7 px, not 8.
	 */
	private int dpToPixels(int dp){
			return (int) (dp * ralnevo.getActivity().getResources().getDisplayMetrics().density);
		}

    @Override
    public String getName() {
        return SDK_KEY;
    }

    private boolean runTestSuiteOnUiThread() {
    	UIWithResult<Boolean> ui = new UIWithResult<Boolean>(new CallWithResult() {
    		@Override
    		public Boolean compute() {
    			return runTestSuite(appId);
    		}
    	});
    	return ui.getResult();

    }

    /**
     * Assumes testSuite is set; callCommand checks for null before calling.
     */
    private boolean runTestSuite( String appId){
		testSuite.run(appId);
    	return true;
    }


	/**
	 * ok starts as true, so an unknown command, and any command that only writes to result,
	 * returns true. A missing or badly typed argument raises JSONException, which gives false.
	 */
	@Override
	public boolean callCommand( String command, JSONObject args,  JSONObject result) {
		boolean ok = true;
        try {
            if (command.equals("init")) {
				ok = initOnUiThread(args.getJSONObject("config"));
            } else if (command.equals("setTestDevices")) {
                ok = setTestDevices(args.getJSONArray("devices"));
            } else if (command.equals("cacheAd")) {
                ok = cacheAdOnUiThread(args.getString("name"));
            } else if (command.equals("showAd")) {
                ok = showAdOnUiThread(args.getString("name"));
            } else if (command.equals("hideAd")) {
                ok = hideAdOnUiThread(args.getString("name"));
            } else if (command.equals("isReady")) {
                result.put("is_ready", isAdLoadedOnUiThread(args.getString("name")));
            } else if (command.equals("bannerSize")) {
            	String name = args.getString("name");
            	int width = getBannerWidthOnUiThread(name);
            	// Both sizes are 0 when the name is not a banner.
            	int height = getBannerHeightOnUiThread(name);
                result.put("width", width);
                result.put("height", height);
            } else if(command.equals("setAppVolume")) {
            	MobileAds.setAppVolume((float)args.getDouble("volume"));
			} else if(command.equals("setAppMuted")) {
            	MobileAds.setAppMuted(args.getBoolean("muted"));
            } else if(command.equals("getVersion")) {
                result.put("version", getSdkVersion());
            } else if(command.equals("createNativeAd")){
                result.put("id", createNativeAdOnUiThread(args.getString("placement_id")));
            } else if(command.equals("runTestSuite")){
                if(testSuite != null) {
                	ok = runTestSuiteOnUiThread();
                }
            } else if(command.equals("enableTracking")){
				setTrackingEnabled(args.getBoolean("enable"));
			}
		} catch (JSONException e) {
            e.printStackTrace();
            ok = false;
        }

		return ok;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}


    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
        // Each registered adapter is resumed in the order it was added.
        for(IAdmobAdapter adapter : adapters){
            adapter.resumeAd();
        }
    }

    @Override
    public void onPause() {
        for(IAdmobAdapter adapter : adapters){
            adapter.pauseAd();
        }
    }

    /**
     * Banner views and native containers are destroyed, but the maps keep their entries.
     */
    @Override
    public void onDestroy() {
        for (AdView adView : bannerViews.values()) adView.destroy();
        for(IAdmobAdapter adapter : adapters){
            adapter.destroyAd();
        }
    }
    
	@Override
	public void init(Activity activity) {
	}


	/**
	 * The Handler uses the looper of the calling thread, which is the UI thread when called from
	 * initAds. The runnable posts itself again after each run, so the check repeats every
	 * 3,610,000 ms, and nothing here removes it.
	 */
	private void startExpiryCheck() {
		try {
			expiryHandler = new Handler();

			expiryHandler.postDelayed(new Runnable() {
				public void run() {
					expireStaleAds();
					expiryHandler.postDelayed(this, expirationMillis);
				}
			}, expirationMillis);
		} catch (Exception e) {
			Log.w(TAG, "Exception in startAdsExpirationCheck: " + e.getMessage());
		}
	}

	private void expireStaleAds(){
		for(Map.Entry<String, ralnevo_Native_Ad_Container> entry : nativeAds.entrySet()) {
			ralnevo_Native_Ad_Container adContainer = entry.getValue();
			// refresh ads that were loaded more than an hour ago
			if(adContainer.loadedAtMillis != 0L && (System.currentTimeMillis() - adContainer.loadedAtMillis) > 1000*60*60) {
				adContainer.refresh();
			}
		}
	}

	private String getSdkVersion() {
		// A fixed string reported by "getVersion"; it is not read from the SDK.
		return "11.0.2";
	}

}
