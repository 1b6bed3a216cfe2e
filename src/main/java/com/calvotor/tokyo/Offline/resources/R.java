package com.calvotor.tokyo.Offline.resources;

public final class R {
    private R() {}

    
    public static final class drawable {
        public static final int pnote_small_icon = 2130771969;

        private drawable() {}
    }

    
    public static final class string {
        public static final int app_name = 2130903040;
        public static final int default_web_client_id = 2130903041;
        public static final int firebase_database_url = 2130903042;
        public static final int gcm_defaultSenderId = 2130903044;
        public static final int google_api_key = 2130903045;
        public static final int google_app_id = 2130903046;
        public static final int google_crash_reporting_api_key = 2130903047;
        public static final int google_storage_bucket = 2130903048;
        public static final int project_id = 2130903049;

        private string() {}
    }
}
