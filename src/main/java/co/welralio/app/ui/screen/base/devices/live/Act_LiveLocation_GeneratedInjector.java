/*
 * Interface with one method that takes an Act_LiveLocation to inject its members.
 */
package co.welralio.app.ui.screen.base.devices.live;

public interface Act_LiveLocation_GeneratedInjector {
    void injectAct_LiveLocation(Act_LiveLocation liveLocation);
}
