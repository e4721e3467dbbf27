package cn.ixbenix.games.castlewar.uc;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.NamedJavaFunction;
import com.tendcloud.tenddata.TalkingDataGA;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BatchCoronaApplication;
import com.velneria.games.common.BuoControl;
import com.velneria.games.common.ChannelExitApp;
import com.velneria.games.common.ChannelLogin;
import com.velneria.games.common.ChannelLogout;
import com.velneria.games.common.DoPurchase;
import com.velneria.games.common.LogoutProcess;
import com.velneria.games.common.UploadUserInfo;
import com.velneria.games.niya.common.NiyaInit;
import com.velneria.games.niya.common.RedeemCodeBatch;
import com.velneria.games.niya.common.StartBatch;
import com.velneria.games.niya.common.TrackData;
import com.velneria.games.niya.common.TrackMission;
import com.velneria.games.niya.common.TrackReward;
import com.velneria.games.niya.common.TrackUserInfo;

public class CoronaApplication extends BatchCoronaApplication {
	private static final String LOG_TAG = "Application"; 
	
    @Override
    public String getAppodealAppKey() {
      return "YOUR_APPODEAL_APP_KEY"; 
    }    
    
    @Override
    public String getTalkingDataAppID() {      
      return AppConstants.TALKINGDATA_APP_ID;       
    }    
    
    @Override
    public String getChannelCode() {
      return AppConstants.CHANNEL_ID; 
    }
    @Override
    public String getChannelName() {
      return AppConstants.CHANNEL_NAME; 
    }
    
    /**
     * Hooking all libraries for SDK initialization.... 
     */
    @Override
    public void connectOnLoad() { 
         
    	// SDK init is posted to the UI thread and skipped if no Corona activity exists when the
    	// runnable runs.
    	CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() { 
			
			@Override
			public void run() {
				final CoronaActivity activity = CoronaEnvironment.getCoronaActivity();		      	         
				if (activity != null) {
					initUc();					
				}
			} 
	    }); 
    	
        // This runs on the calling thread right after posting, so it is not ordered after initUc
        // and may run first.
        TalkingDataGA.init(this, this.getTalkingDataAppID(), this.getChannelName());
        
    }  
    
    
    /**
     * Orientation, logout listener and login UI style are all set before initSDK is called.
     */
    protected void initUc(){
       
        final CoronaActivity activity = CoronaEnvironment.getCoronaActivity(); 
        final GameParamInfo gpi = new GameParamInfo();
        gpi.setGameId(616735);        
        gpi.setFeatureSwitch(new FeatureSwitch(true,false));
       
        Log.d("ChannelLogin", "init sdk");
        
        try {
		
        	UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);        	        	
			UCGameSDK.defaultSDK().setLogoutNotifyListener(LogoutProcess.getLogoutListener());
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
						
		    // Only code 0 goes on to create the float button; -100 is logged and any other code is
		    // ignored.
		    UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.ERROR, false, gpi, new UCCallbackListener<String> () {				
					@Override
					public void callback(int code, String msg) {
						System.out.println("msg:" + msg);
						switch (code) {
				            case 0:
				                Log.d("ChannelLogin", "init success:" + msg);
				                // The float button is created only after a successful init, and
				                // BuoControl can later show or hide it.
				                createFloat();
				                break;
				            case -100:
				            	Log.d("ChannelLogin", "init fail:" + msg);
				            	break;
						}
					}
			  });
		
		 } catch (UCCallbackListenerNullException e) {
			 
		 }
     }       
    
    /**
     * Creation failures are only printed, with no retry, so later showFloatButton calls can find
     * no button.
     */
    protected void createFloat(){       
        try {
			UCGameSDK.defaultSDK().createFloatButton(CoronaEnvironment.getCoronaActivity(), new UCCallbackListener<String>(){
			 
			    @Override
			    public void callback(int statuscode, String data) {
			    }			 
			});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // Each entry is exposed to Lua under the name its getName() returns, e.g. BuoControl as
        // "buoControl".
        return new NamedJavaFunction[]{
      		new AdsInit(),
      		new Ads(), 
      		new StartBatch(),
      		new RedeemCodeBatch(),
      		new NiyaInit(),
      		new TrackData(),
      		new TrackUserInfo(),
      		new TrackReward(),
      		new TrackMission(),
      		new ChannelLogin(),
      		new DoPurchase(),
      		new ChannelExitApp(),
      		new ChannelLogout(),
      		new BuoControl(),
      		new UploadUserInfo()
        };
    }

    /**
     * App started event... 
     */
    @Override
    public void onStarted(){
    	CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() { 
			
			@Override
			public void run() {
			} 
	    });
    }

    
    /**
     * App exiting event... 
     * 
     */
    @Override
    public void onExiting(){
    	Log.d(LOG_TAG, "onExiting");
    	// Keeps the base class exit handling after logging.
    	super.onExiting();
    }
    
    @Override
    public void onSuspended() { 
        // Pause and resume reports pair with the TalkingDataGA.init call in connectOnLoad.
        TalkingDataGA.onPause(CoronaEnvironment.getCoronaActivity());
	}
	
	@Override
	public void onResumed() {
		TalkingDataGA.onResume(CoronaEnvironment.getCoronaActivity());
	} 

	
	@Override
	public String getTapJoyAppSecretKey() {
		return AppConstants.TJ_SECRET_KEY;
	}    
 
    @Override
    public String getGoogleAppID() {
      return AppConstants.GOOGLE_APP_ID;
    }
    
}
