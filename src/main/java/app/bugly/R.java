package app.bugly;

public final class R {
    private R() {

    }

    public final static class string {
        public static final int app_name = 2131820630;

        private string() {

        }

    }
}
