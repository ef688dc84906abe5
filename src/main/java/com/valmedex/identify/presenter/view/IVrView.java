/*
 * The callbacks VRPresenter calls: success with the list of VR panoramas, or failed with a
 * message.
 */
package com.valmedex.identify.presenter.view;

public interface IVrView {
    void success(Object data);

    void failed(String msg);
}
