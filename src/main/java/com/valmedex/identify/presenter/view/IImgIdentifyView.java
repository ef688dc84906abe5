/*
 * The callbacks ImgIdentifyPresenter calls: success with the recognition type and its results, or
 * failed with a message.
 */
package com.valmedex.identify.presenter.view;

public interface IImgIdentifyView {
    void success(int what, Object data);

    void failed(String data);
}
