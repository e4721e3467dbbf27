package cn.ixbenix.games.castlewar.uc;

/**
 * Values read by the CoronaApplication getters; CHANNEL_ID also reaches Lua as the first argument
 * of the login listener.
 */
public class AppConstants {
	/////Tapjoy 
	public static String TJ_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";
	
	/////AdColony			
	public static String ADC_CLIENT_OPTION = "version:1.0,store:google";
	public static String ADC_APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static String ADC_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	////Google/////////////////////
	public static String GOOGLE_APP_ID = "YOUR_GOOGLE_APP_ID";
	
	////TalkingData
	public static String TALKINGDATA_APP_ID = "YOUR_TALKINGDATA_APP_ID";
	
	/////Channel
	public static String CHANNEL_ID = "20";
	public static String CHANNEL_NAME = "ucjy";
}
