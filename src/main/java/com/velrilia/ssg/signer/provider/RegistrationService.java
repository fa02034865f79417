package com.velrilia.ssg.signer.provider;

import com.velrilia.ssg.signer.provider.api.model.AppInstanceRequest;
import com.velrilia.ssg.signer.provider.api.model.AppInstanceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit interface; "appinstance" is resolved against the base URL of the Retrofit instance that
 * creates it.
 */
public interface RegistrationService {

    /** Requests a new app instance ID together with its encrypted secret.
     *
     * @param developerKey - The value sent in the Api-Developer-Key header
     * @param request - The app instance request sent as body
     * @return the app instance response
     */
    @POST("appinstance")
    Call<AppInstanceResponse> createAppInstanceId(@Header("Api-Developer-Key") String developerKey, @Body AppInstanceRequest request);


}
