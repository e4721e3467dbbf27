package com.velneria.games.common;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.velneria.games.niya.common.BaseCoronaApplication;

public abstract class BatchCoronaApplication extends BaseCoronaApplication {

	/**
	 * Stops and destroys Batch for the Corona activity that is exiting.
	 */
	@Override
	public void onExiting() {
		Batch.onStop(CoronaEnvironment.getCoronaActivity());
		Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
	}
}
