/*
 * Declares what the add-consignee screen calls: validateCredential submits the token and form
 * fields, and onDestroy detaches the view.
 */
package com.lanretor.krcargo.presenter.AddConsinnePresenter;

public interface AddConsinerPresenter {
    void validateCredential(String token, String pr_name, String pr_address, String prGstNo, String cftRate, String email,
                            String pr_city, String pincode, String state);

    void onDestroy();
}
