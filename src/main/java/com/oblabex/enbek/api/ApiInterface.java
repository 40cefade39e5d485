/*
 * Declares the server endpoints as Retrofit methods, relative to the base URL set in ApiClient.
 * Each method returns a Call that the caller must execute or enqueue. Endpoints for a signed-in
 * user take the session token as a "token" header. Methods with a {type} path segment choose the
 * resource family from their first argument at runtime.
 */
package com.oblabex.enbek.api;

import com.oblabex.enbek.models.Auth;
import com.oblabex.enbek.models.Comp;
import com.oblabex.enbek.models.Company;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.models.Regions;
import com.oblabex.enbek.models.Responses;
import com.oblabex.enbek.models.Resumes;
import com.oblabex.enbek.models.User;
import com.oblabex.enbek.models.Vacancies;
import com.oblabex.enbek.models.Vacancy;
import com.oblabex.enbek.models.VacancyResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    // GET
    @GET("vacancies/{id}")
    Call<Vacancy> singleVacancy(@Path("id") int vacancyId);

    @GET("spr/clstran")
    Call<Default> getCountries();

    @GET("spr/clokeduoz")
    Call<Default> getExperienceTypes();

    /**
     * langId fills the last path segment, e.g. 2 gives spr/cltotal/2.
     */
    @GET("spr/cltotal/{id}")
    Call<Default> getCLTotal(@Path("id") int langId);

    @GET("spr/cities")
    Call<Regions> getCities();

    @GET("spr/sprprfuoz")
    Call<Default> getPositions(@Query("keyword") String keyword);

    @GET("spr/comp/spec/search")
    Call<Comp> getSpecSkills(@Query("codprof") String profCode, @Query("keyword") String keyword);

    @GET("spr/comp/com/search")
    Call<Comp> getComSkills(@Query("codprof") String profCode, @Query("keyword") String keyword);

    @GET("resumes")
    Call<Resumes> getUserResumes(@Header("token") String token);

    @GET("auth/user")
    Call<User> getUser(@Header("token") String token);

    /**
     * responseType is placed as the first path segment, so a value t with page 2 requests
     * t/otkliki?page=2 with the token header.
     */
    @GET("{type}/otkliki")
    Call<Responses> getUserResponses(@Path("type") String responseType, @Query("page") int page, @Header("token") String token);

    @GET("vacancies/{id}/otklik")
    Call<VacancyResponse> getResponseResumes(@Path("id") int vacancyId, @Header("token") String token);

    @GET("{type}/otklik/{id_response}")
    Call<Responses> getResponseMessages(@Path("type") String responseType, @Path("id_response") int idResponse, @Header("token") String token);

    @GET("employers/{npp}")
    Call<Company> getCompanyData(@Path("npp") int npp);

    @GET("search/vacancies?android=true")
    Call<Vacancies> getVacancies(@Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit leaves out a query parameter whose value is null, so filters the caller passes as
     * null are not sent.
     */
    @GET("search/vacancies?android=true")
    Call<Vacancies> searchVacancies(@Query("page") int page, @Query("prof") String professionCode, @Query("GOROD") String cityCode, @Query("employer") String employerNpp);

    // POST
    // The credentials go in the form body, so no URL that servers, proxies or clients log carries the password.
    @FormUrlEncoded
    @POST("auth/login?android=true")
    Call<Auth> authLogin(@Field("login") String username, @Field("password") String password);

    /**
     * All fields are form-encoded in the body, and checkTerms is sent as the text "true" or
     * "false".
     */
    @FormUrlEncoded
    @POST("user/register?android=true")
    Call<Auth> authRegister(@Field("login") String username,
                            @Field("email") String email,
                            @Field("password") String password,
                            @Field("password_confirmation") String passwordConfirmation,
                            @Field("profile_type") String profileType,
                            @Field("check_terms") boolean checkTerms);

    /**
     * Unlike the login and register calls, the email goes in the query string of this POST, not in
     * a form body.
     */
    @POST("user/recovery")
    Call<Default> recoveryUser(@Query("email") String email);

    @Multipart
    @POST("resumes")
    Call<Default> setResume(@Header("token") String token,
                            @PartMap HashMap<String, HashMap<String, String>> bioData,
                            @PartMap HashMap<String, HashMap<String, String>> resData,
                            @PartMap HashMap<String, List<String>> resRelocate,
                            @PartMap HashMap<String, List<String>> resSchedules,
                            @PartMap HashMap<String, HashMap<String, Map<String, String>>> eduInfo,
                            @PartMap HashMap<String, HashMap<String, Map<String, String>>> resSkills);

    /**
     * The resume id is sent as the id_res query parameter, and the vacancy id fills the path.
     */
    @POST("vacancies/{id}/otklik")
    Call<Default> setResponseResumes(@Path("id") int vacancyId, @Query("id_res") String resumeId, @Header("token") String token);

    /**
     * Both the push token and the app type go in the query string, and the session token goes in
     * the header.
     */
    @POST("firebase/token")
    Call<Default> saveDeviceToken(@Query("firebaseToken") String firebaseToken, @Query("appType") String appType, @Header("token") String token);
}
