/*
 * Declares a string callback whose empty body does nothing when called.
 */
package jp.ixmevo.android.animalpuzzle.basecode;

class ResultHandler {
	public void onReturnedString(String value) {

	}
}
