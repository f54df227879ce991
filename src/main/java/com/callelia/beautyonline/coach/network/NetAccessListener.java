/*
 * Declares the callback that reports a finished request's result and action id.
 */
package com.callelia.beautyonline.coach.network;

public interface NetAccessListener {

	void onAccessComplete(ResultVO result, int commandID);
}
