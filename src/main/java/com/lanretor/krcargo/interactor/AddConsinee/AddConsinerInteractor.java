/*
 * Declares the contract for adding a consignee: ConsineeData takes a bearer token and the form
 * fields, and reports back through OnAddConsineeFinishedListener with the server's model, a
 * validation message or a failure message.
 */
package com.lanretor.krcargo.interactor.AddConsinee;

import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;

public interface AddConsinerInteractor {

    interface OnAddConsineeFinishedListener {
        void onSuccess(ConsinerDataModel consinerDataModel);

        void onUsernameError(String pr_name);

        void emptyCheckValidation(String message);

        void onFailure(String message);
    }
        void ConsineeData(String token, String pr_name, String pr_address, String prGstNo, String cftRate, String pr_city,
                          String pincode, String email, String state, OnAddConsineeFinishedListener listener);
}
