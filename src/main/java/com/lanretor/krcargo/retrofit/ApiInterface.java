/*
 * Declares the backend's endpoints as Retrofit methods. ApiClient's instance turns each method
 * into an HTTP request against the base URL and converts bodies with Gson. Each method returns
 * either a Call, which the caller runs with enqueue or execute, or an RxJava2 Observable for
 * several reads. Authenticated methods take the header map first, in the shape
 * PagedListFragment.getHeader() builds. Every create and update pair shares one response type, and
 * the update adds the record id as a path segment.
 */
package com.lanretor.krcargo.retrofit;

import com.google.gson.JsonObject;
import com.lanretor.krcargo.DataModel.BillingData.BillingCustomer;
import com.lanretor.krcargo.DataModel.BookingApiData.BookingResponceData;
import com.lanretor.krcargo.DataModel.BookingListApiData.BookingListData;
import com.lanretor.krcargo.DataModel.BookingStatusList.BookingStatusList;
import com.lanretor.krcargo.DataModel.ConsineeData.ConsineeDataModel;
import com.lanretor.krcargo.DataModel.DRS.DRS;
import com.lanretor.krcargo.DataModel.DRS.EditDRSData.EditDRS;
import com.lanretor.krcargo.DataModel.DocateSearch.DocateSearch;
import com.lanretor.krcargo.DataModel.EditbookingDetails.EditBookingDataModel;
import com.lanretor.krcargo.DataModel.LHC.CreateLHC.LHCCreate;
import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCList;
import com.lanretor.krcargo.DataModel.LHC.LHCStore.LHCStore;
import com.lanretor.krcargo.DataModel.ManifestData.Manifest;
import com.lanretor.krcargo.DataModel.ManifestGet.ManifestGet;
import com.lanretor.krcargo.DataModel.ManifestStore.ManidestStore;
import com.lanretor.krcargo.DataModel.PRS.CreateForm.CreatePRSForm;
import com.lanretor.krcargo.DataModel.PRS.EditPRSData.EditPRS;
import com.lanretor.krcargo.DataModel.PRS.PRS;
import com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse.PRSStoreResponse;
import com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus.GetQRStatus;
import com.lanretor.krcargo.DataModel.QrStatus.SaveResponse.StatusChangeResponse;
import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.DataModel.consineerconsinee.ConSinnerConsineeData;
import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;
import com.lanretor.krcargo.DataModel.createbooking.CreateBookingForm;
import com.lanretor.krcargo.DataModel.previewdatamodel.PreviewBookingDetails;
import com.lanretor.krcargo.model.datalogin.LoginData;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST calls, relative to ApiClient's base URL. Every call but login and
 * forgotPassword needs the header map with the bearer token.
 */
public interface ApiInterface {

    // Login and account

    @FormUrlEncoded
    @POST("login")
    Call<LoginData> login(@Field("email") String email, @Field("password") String password);

    /**
     * Form-encoded with no header map. The answer is parsed as a plain JsonObject, so the caller
     * reads its fields by name.
     */
    @FormUrlEncoded
    @POST("forgot-password")
    Call<JsonObject> forgotPassword(@Field("email") String email);

    /**
     * Returned as an Observable, the request starts when subscribed, on whatever scheduler the
     * caller subscribes on.
     */
    @GET("user-details")
    Observable<GetUserDetails> getUserDetails(@HeaderMap Map<String, String> header);

    // Paged lists of a branch

    @GET("booking-list")
    Call<BookingListData> getBookingListdata(@HeaderMap Map<String, String> header, @Query("branch") String branch, @Query("page") int page);

    /**
     * The list endpoints all take a branch and a page number counted from one, the same counting
     * PagedListFragment uses, so a pageCall can return one of them directly.
     */
    @GET("prs-list")
    Call<PRS> getPRSList(@HeaderMap Map<String, String> header, @Query("branch") String branch, @Query("page") int page);

    /**
     * Same branch and page query as the booking and PRS lists, answered as a DRS model.
     */
    @GET("drs-list")
    Call<DRS> getDRSList(@HeaderMap Map<String, String> header, @Query("branch") String branch, @Query("page") int page);

    @GET("manifest-list")
    Call<Manifest> getManifestList(@HeaderMap Map<String, String> header, @Query("branch") String branch, @Query("page") int page);

    /**
     * The last of the paged lists. Its response type must let addPage find the last page number,
     * as with the others.
     */
    @GET("lhc-list")
    Call<LHCList> getLHCList(@HeaderMap Map<String, String> header, @Query("branch") String branch, @Query("page") int page);

    // Bookings

    /** The booking form's lookup lists. */
    @GET("booking-form")
    Observable<CreateBookingForm> createBooking(@HeaderMap Map<String, String> header);

    /** Consigners and consignees of a payment option, and the next c-note number. */
    @GET("consigner-consignee/{paymentId}")
    Observable<ConSinnerConsineeData> getConsignerconsinneData(@HeaderMap Map<String, String> header, @Path("paymentId") String paymentId);

    /**
     * The consigner id is placed in the path, and Retrofit URL-encodes it there.
     */
    @GET("billing-customers/{consignerId}")
    Observable<BillingCustomer> getBilling(@HeaderMap Map<String, String> header, @Path("consignerId") String consignerId);

    /** Fetches a booking for editing. */
    @GET("booking/{id}")
    Call<EditBookingDataModel> editBooking(@HeaderMap Map<String, String> header, @Path("id") String id);

    /**
     * The JsonObject body is written as JSON by the Gson converter. Update and delete return the
     * same response type.
     */
    @POST("booking")
    Call<BookingResponceData> bookingApi(@HeaderMap Map<String, String> header, @Body JsonObject body);

    /**
     * Same body shape as bookingApi, sent with PUT to the booking's id.
     */
    @PUT("booking/{id}")
    Call<BookingResponceData> updateBooking(@HeaderMap Map<String, String> header, @Body JsonObject body, @Path("id") String id);

    /**
     * DELETE with no body. The reply still parses as BookingResponceData.
     */
    @DELETE("booking/{id}")
    Call<BookingResponceData> deleteBooking(@HeaderMap Map<String, String> header, @Path("id") String id);

    /**
     * Consigner and consignee are added from JSON bodies, each with its own answer model.
     */
    @POST("consigner")
    Call<ConsinerDataModel> addConsiner(@HeaderMap Map<String, String> header, @Body JsonObject body);

    @POST("consignee")
    Call<ConsineeDataModel> addConsinee(@HeaderMap Map<String, String> header, @Body JsonObject body);

    // Dockets

    /** C-note numbers starting with the form field "docket". */
    @FormUrlEncoded
    @POST("docket-search")
    Call<DocateSearch> searchDocate(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> params);

    /**
     * Booking details keyed by docket number rather than by booking id.
     */
    @GET("docket-preview/{docket}")
    Call<PreviewBookingDetails> docketPreview(@HeaderMap Map<String, String> header, @Path("docket") String docket);

    /**
     * Takes no parameters beyond the header map.
     */
    @GET("booking-status-list")
    Call<BookingStatusList> getBookingStatusList(@HeaderMap Map<String, String> header);

    /** A booking's id and current status, by its docket number. */
    @GET("qr-status/{docket}")
    Call<GetQRStatus> getQrStatus(@HeaderMap Map<String, String> header, @Path("docket") String docketNo);

    /** Form fields "status" and "status_remarks"; id is the booking id. */
    @FormUrlEncoded
    @POST("status-change/{id}")
    Call<StatusChangeResponse> saveStatusChange(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> params, @Path("id") String id);

    // PRS

    @GET("prs-no")
    Observable<CreatePRSForm> getPRSNo(@HeaderMap Map<String, String> header);

    /**
     * Reads one PRS by its id as an Observable.
     */
    @GET("prs/{id}")
    Observable<EditPRS> getPRSEdit(@HeaderMap Map<String, String> header, @Path("id") String id);

    /**
     * PRS writes take a raw OkHttp RequestBody, which Retrofit sends unchanged, so the caller
     * chooses its media type and encoding.
     */
    @POST("prs")
    Call<PRSStoreResponse> savePRS(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * PUT with the same body form and the record id in the path.
     */
    @PUT("prs/{id}")
    Call<PRSStoreResponse> editPRS(@HeaderMap Map<String, String> header, @Body RequestBody body, @Path("id") String id);

    /**
     * Deletes by id and reuses the PRS store response type.
     */
    @DELETE("prs/{id}")
    Call<PRSStoreResponse> deletePRS(@HeaderMap Map<String, String> header, @Path("id") String id);

    // DRS

    @GET("drs-no")
    Observable<CreatePRSForm> getDRSNo(@HeaderMap Map<String, String> header);

    /**
     * DRS calls reuse PRS types: getDRSNo returns CreatePRSForm, and both DRS writes return
     * PRSStoreResponse.
     */
    @GET("drs/{id}")
    Observable<EditDRS> getDRSEdit(@HeaderMap Map<String, String> header, @Path("id") String id);

    /**
     * Same RequestBody form as savePRS.
     */
    @POST("drs")
    Call<PRSStoreResponse> saveDRS(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @PUT("drs/{id}")
    Call<PRSStoreResponse> editDRS(@HeaderMap Map<String, String> header, @Body RequestBody body, @Path("id") String id);

    // Manifests

    /** A new manifest number and the form's lookup lists. */
    @GET("manifest-form")
    Observable<ManifestGet> createManifest(@HeaderMap Map<String, String> header);

    /**
     * Manifest writes also take a RequestBody. The create posts to manifest, and the update puts
     * to manifest/{id}.
     */
    @POST("manifest")
    Call<ManidestStore> manifestStore(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @PUT("manifest/{id}")
    Call<ManidestStore> manifestUpdate(@HeaderMap Map<String, String> header, @Body RequestBody body, @Path("id") String id);

    // Lorry hire challans

    /** A new challan number and the locations. */
    @GET("lhc-form")
    Observable<LHCCreate> createLHC(@HeaderMap Map<String, String> header);

    /**
     * Lorry hire challan writes follow the manifest pattern, with RequestBody bodies and a shared
     * LHCStore response.
     */
    @POST("lhc")
    Call<LHCStore> storeLHC(@HeaderMap Map<String, String> header, @Body RequestBody body);

    @PUT("lhc/{id}")
    Call<LHCStore> updateLHC(@HeaderMap Map<String, String> header, @Body RequestBody body, @Path("id") String id);
}
