/*
 * Declares one method filling a BreakdownActivity's injected fields; ActivityInjector overrides
 * this signature.
 */
package app.injection;

import revive.app.BreakdownActivity;

public interface BreakdownActivityInjector {

    void injectBreakdownActivity(BreakdownActivity activity);

}
