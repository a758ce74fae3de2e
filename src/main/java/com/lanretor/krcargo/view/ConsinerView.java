/*
 * Interface for a consigner screen: it toggles a progress indicator, receives the added
 * consigner's model, and shows empty-field or server error messages.
 */
package com.lanretor.krcargo.view;

import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;

public interface ConsinerView {
    void showprogress();
    void hideprogress();
    void consignerAdded(ConsinerDataModel consinerDataModel);
    void emptyValidation(String message);
    void serverError(String erroMsg);
}
