/*
 * Holds the fixed debug flag and the server endpoints. Each URL in URLS is a base address plus a
 * path, built at compile time as a constant, so changing a base moves every endpoint that uses it.
 */
package com.callelia.beautyonline.coach.base;

public class AppConfig {

    /**
     * true：测试模式
     * false：正式环境
     */
    public final static Boolean IS_DEBUG = false;

    public static final class URLS {

        public static final String FITNESS_API_URL = "https://fitness-api.example";
        public static final String API_URL = "https://coach-api.example";

        public static final String V1_GETCUSTOMERINFO = API_URL + "/ws/qmc/course/getcustomerinfo";
        public static final String V1_LOGIN = API_URL + "/ws/qmc/login/login";
        public static final String V1_GETCOACH = API_URL + "/ws/qmc/coach/getcoach";
        public static final String V1_RESETPASSWORD = API_URL + "/ws/qmc/login/resetpassword";
        /**
         * Unlike the other endpoints, this one is built on FITNESS_API_URL, so changing API_URL
         * does not move it.
         */
        public static final String V1_GETSMSCODE = FITNESS_API_URL + "/ws/qm/system/getsmscode";
        public static final String V1_COUNTERSIGN = API_URL + "/ws/qmc/course/countersign";
        public static final String V1_GETCOURSE = API_URL + "/ws/qmc/course/getcourse";
    }

}
