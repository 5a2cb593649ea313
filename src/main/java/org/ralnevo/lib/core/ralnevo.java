package org.ralnevo.lib.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.admob.R;
import org.ralnevo.lib.admob.ralnevo_Admob;
import org.ralnevo.lib.admob.ralnevo_Native_Ad_Container;
import org.ralnevo.lib.ralnevo_FirebaseAnalytics;

/**
 * The core bridge: the game's activity starts it and forwards its lifecycle; the game's native
 * side sends commands to the plug-ins by name and receives their events.
 */
public class ralnevo {
    public static final String TAG = "ralnevo";

    /** Receives every event that a plug-in raises; set by the game. */
    public static IRalneVoEventListener eventListener;

    private static Activity activity;
    /**
     * LinkedHashMap keeps registration order. Lifecycle calls and the onActivityResult and
     * onBackPressed chains therefore reach Admob before Firebase Analytics.
     */
    private static final Map<String, ralnevo_plugin> plugins = new LinkedHashMap<String, ralnevo_plugin>();

    /**
     * Keeps the activity, then creates this library's plug-ins and registers and starts each.
     */
    public static void init(Activity activity) {
        ralnevo.activity = activity;
        // A second init, e.g. from a recreated activity, replaces the plug-ins instead of adding
        // to them.
        plugins.clear();
        for (ralnevo_plugin plugin : new ralnevo_plugin[]{new ralnevo_Admob(), new ralnevo_FirebaseAnalytics()}) {
            // A plug-in is registered before its init runs. If a later plug-in has the same name,
            // it replaces the earlier one.
            plugins.put(plugin.getName(), plugin);
            plugin.init(activity);
        }
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Hands the command to the plug-in and returns its result object as JSON text, with the
     * plug-in's answer under "ok"; an unknown plug-in or unreadable arguments give {"ok":false}.
     */
    public static String callCommand(String plugin, String command, String jsonArgs) {
        JSONObject result = new JSONObject();
        ralnevo_plugin target = plugins.get(plugin);
        try {
            // The && skips parsing jsonArgs for an unknown plug-in. A plug-in may fill result
            // first, and "ok" is then written over any "ok" it set.
            result.put("ok", target != null && target.callCommand(command, new JSONObject(jsonArgs), result));
        } catch (JSONException e) {
            Log.w(TAG, "Unreadable arguments for " + plugin + "." + command + ": " + e.getMessage());
            // Values that the plug-in already put into result are dropped.
            return "{\"ok\":false}";
        }
        return result.toString();
    }

    public static void raiseRalneVoEvent(String plugin, String event, JSONObject data) {
        // Events raised before the game sets a listener are lost.
        if (eventListener != null) {
            eventListener.onEvent(plugin, event, data);
        }
    }

    public static void onStart() {
        for (ralnevo_plugin plugin : plugins.values()) {
            plugin.onStart();
        }
    }

    public static void onStop() {
        for (ralnevo_plugin plugin : plugins.values()) {
            plugin.onStop();
        }
    }

    public static void onResume() {
        for (ralnevo_plugin plugin : plugins.values()) {
            plugin.onResume();
        }
    }

    public static void onPause() {
        for (ralnevo_plugin plugin : plugins.values()) {
            plugin.onPause();
        }
    }

    public static void onDestroy() {
        for (ralnevo_plugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
    }

    /** Returns true when a plug-in handled the result. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first plug-in that returns true ends the chain. Later plug-ins do not see the
        // result.
        for (ralnevo_plugin plugin : plugins.values()) {
            if (plugin.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    /** Returns true when a plug-in handled the back key. */
    public static boolean onBackPressed() {
        for (ralnevo_plugin plugin : plugins.values()) {
            if (plugin.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the view of a loaded native ad, puts it on the activity in place of the view that the
     * container bound before, and returns the new view's id.
     */
    public static int bindNativeView(NativeAd ad, String placementId, ralnevo_Native_Ad_Container container) {
        // Removing the old view first keeps at most one view per container on screen. An id of -1
        // removes nothing.
        removeView(container.boundViewId);
        LayoutInflater inflater = activity.getLayoutInflater();
        NativeAdView view;
        if (ad instanceof NativeAppInstallAd) {
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) ad;
            NativeAppInstallAdView appInstallView = (NativeAppInstallAdView) inflater.inflate(R.layout.native_app_install_banner, null);
            appInstallView.setIconView(bindImage(appInstallView, R.id.icon, appInstallAd.getIcon()));
            // Only the first image of the ad is shown.
            appInstallView.setImageView(bindImage(appInstallView, R.id.mediaView, appInstallAd.getImages().get(0)));
            view = appInstallView;
        } else {
            NativeContentAd contentAd = (NativeContentAd) ad;
            NativeContentAdView contentView = (NativeContentAdView) inflater.inflate(R.layout.native_content_banner, null);
            contentView.setLogoView(bindImage(contentView, R.id.icon, contentAd.getLogo()));
            contentView.setImageView(bindImage(contentView, R.id.backgroundImage, contentAd.getImages().get(0)));
            view = contentView;
        }
        // Headline, body and call to action use the same ids in both layouts. Registering each
        // asset view makes clicks on it count as ad clicks.
        view.setHeadlineView(bindText(view, R.id.title, ad.getHeadline()));
        view.setBodyView(bindText(view, R.id.msg, ad.getBody()));
        view.setCallToActionView(bindText(view, R.id.appinstall_call_to_action, ad.getCallToAction()));
        // The ad is set after its asset views, so they are known when the ad is attached.
        view.setNativeAd(ad);
        // generateViewId gives an id that does not clash with the resource ids, so removeView and
        // the game can find this view later.
        view.setId(View.generateViewId());
        // Full width, wrapped height, laid over the activity's content. With no gravity it sits at
        // the top.
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        Log.d(TAG, "native ad of " + placementId + " bound as view " + view.getId());
        return view.getId();
    }

    /** Takes the view with that id off the activity, if it is there. */
    public static void removeView(int viewId) {
        // Returns null for -1 or for an id that is no longer on screen.
        View view = activity.findViewById(viewId);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static View bindText(View root, int id, CharSequence text) {
        // The id must exist in the inflated layout.
        TextView view = root.findViewById(id);
        view.setText(text);
        return view;
    }

    private static View bindImage(View root, int id, NativeAd.Image image) {
        ImageView view = root.findViewById(id);
        view.setImageDrawable(image.getDrawable());
        return view;
    }
}
