/*
 * Connects a ConsinerView to an AddConsinerInteractor. validateCredential shows progress and hands
 * the form to the interactor, with this presenter as the listener. Each callback forwards its
 * result to the view and then hides progress. onDestroy drops the view reference.
 */
package com.lanretor.krcargo.presenter.AddConsinnePresenter;

import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;
import com.lanretor.krcargo.interactor.AddConsinee.AddConsinerInteractor;
import com.lanretor.krcargo.view.ConsinerView;

public class AddConsinerPresenterImple implements AddConsinerPresenter, AddConsinerInteractor.OnAddConsineeFinishedListener
{


    ConsinerView consinerView;
    AddConsinerInteractor addConsinerInteractor;

    public AddConsinerPresenterImple( ConsinerView view, AddConsinerInteractor addConsinerInteractor) {
       this.consinerView=view;
        this.addConsinerInteractor=addConsinerInteractor;

    }

    @Override
    public void emptyCheckValidation(String message) {
        consinerView.emptyValidation(message);
        consinerView.hideprogress();
    }


    @Override
    public void onSuccess(ConsinerDataModel consinerDataModel) {
        consinerView.consignerAdded(consinerDataModel);
        consinerView.hideprogress();
    }

    @Override
    public void onUsernameError(String pr_name) {

    }


    @Override
    public void onFailure(String message) {
        consinerView.serverError(message);
        consinerView.hideprogress();
    }

    @Override
    public void validateCredential(String token, String pr_name, String pr_address, String prGstNo, String cftRate, String email,
                                   String pr_city, String pincode, String state) {
        consinerView.showprogress();
        // The parameter order changes here: this method takes email before city and pincode, while
        // ConsineeData takes city, pincode and then email.
        addConsinerInteractor.ConsineeData(token, pr_name, pr_address, prGstNo, cftRate, pr_city,
                pincode, email, state, this);
    }

    @Override
    public void onDestroy() {
        consinerView=null;
    }
}
