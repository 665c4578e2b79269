package co.welralio.app.utils.formatter

object StringFormatter {
    // Returns the last "/"-separated segment of the URL
    fun extractUrlType1(url: String?): String? {
        // A trailing slash yields an empty string, a URL without "/" comes back whole, and only a
        // null URL returns null.
        val tempParts = url?.split("/")
        return tempParts?.lastOrNull()
    }
}
