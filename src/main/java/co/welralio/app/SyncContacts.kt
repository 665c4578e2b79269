/*
 * Downloads a JSON array of contacts over HTTP, parses it into ApiContact records and writes them
 * into the device contact store under one fixed account type and name. syncContacts runs the whole
 * flow: it checks permissions, fetches on the IO dispatcher, then maps each stored note
 * "server_id:<mobileNumber>" back to its raw contact id. It then queues one batch of
 * ContentProviderOperations. A known number has all its data rows deleted and re-inserted; a new
 * number gets a new raw contact plus data rows that back-reference it. The note row is the only
 * link between a server record and a device record, so insertContactData must keep writing it.
 */
package co.welralio.app

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.URL

object SyncContacts {

    /**
     * The insert in syncContacts and the lookup in buildExistingServerIdMap both use this pair. If
     * either value changes, earlier synced contacts stop matching and are created again on the
     * next sync.
     */
    private const val ACCOUNT_TYPE = "com.example.app.contacts"
    private const val ACCOUNT_NAME = "My App"

    /**
     * mobileNumber is also the key that matches a server record to a device record; emails may be
     * empty.
     */
    data class ApiContact(
        val mobileNumber: String,
        val firstName: String,
        val lastName: String,
        val emails: List<String>
    )

    /**
     * Fetches contacts from the given API endpoint.
     * Expects a JSON array of objects, each containing:
     *   - mobileNumber (String)
     *   - firstName (String)
     *   - lastName (String)
     *   - emails (JSONArray of strings)
     */
    suspend fun fetchContactsFromApi(apiUrl: String): List<ApiContact> =
        withContext(Dispatchers.IO) {
            /**
             * Network or HTTP errors throw here, before any contact is touched, and propagate out
             * of syncContacts.
             */
            val response = URL(apiUrl).readText()
            parseContacts(response)
        }

    /**
     * A missing mobileNumber throws JSONException and aborts the whole parse; missing names become
     * "". An emails value that is absent or not an array gives an empty list.
     */
    internal fun parseContacts(jsonString: String): List<ApiContact> {
        val arr = JSONArray(jsonString)
        // Keeps the server order; an empty array "[]" yields an empty list and later no batch at
        // all.
        return (0 until arr.length()).map { i ->
            val obj = arr.getJSONObject(i)
            ApiContact(
                mobileNumber = obj.getString("mobileNumber"),
                firstName = obj.optString("firstName", ""),
                lastName = obj.optString("lastName", ""),
                emails = jsonArrayToNullableStringList(obj.optJSONArray("emails"))
            )
        }
    }

    private fun jsonArrayToNullableStringList(arr: JSONArray?): List<String> {
        // A null array yields an empty list, so callers never see null.
        if (arr == null) return emptyList()
        return (0 until arr.length()).map { arr.getString(it) }
    }

    /**
     * Syncs contacts from the API into the device's contact store.
     * Matches existing contacts by mobileNumber (stored as server_id in a note).
     */
    suspend fun syncContacts(context: Context, apiUrl: String) {
        // This runs before the fetch, so no request is made without both permissions.
        if (!hasContactsPermissions(context)) {
            throw SecurityException("READ_CONTACTS and WRITE_CONTACTS permissions required")
        }

        val apiContacts = fetchContactsFromApi(apiUrl)

        withContext(Dispatchers.IO) {
            val operations = ArrayList<ContentProviderOperation>()
            // The map is rebuilt from the contact store on every sync, so it reflects whatever
            // earlier syncs wrote.
            val existingServerIds = buildExistingServerIdMap(context)

            for (contact in apiContacts) {
                // If the same mobileNumber appears twice, the operations run in order. For a known
                // number, the second delete removes the first entry's rows, so the last entry
                // wins. For a new number, two raw contacts are created.
                val existingRawId = existingServerIds[contact.mobileNumber]

                // The delete clears every data row of the raw contact, including the note.
                // insertContactData writes the note again, and the raw contact row itself is kept,
                // so its id stays stable.
                if (existingRawId != null) {
                    // Update: delete old data rows and re-insert
                    operations.add(
                        ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                            .withSelection(
                                "${ContactsContract.Data.RAW_CONTACT_ID} = ?",
                                arrayOf(existingRawId.toString())
                            )
                            .build()
                    )
                    insertContactData(operations, existingRawId, contact = contact)
                } else {
                    // This is the position the raw contact insert will take in the batch, and back
                    // references resolve to the id it produces. For example, with 7 operations
                    // already queued the index is 7, and this contact's data rows point at result
                    // 7.
                    val rawContactInsertIndex = operations.size
                    operations.add(
                        ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, ACCOUNT_TYPE)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, ACCOUNT_NAME)
                            .build()
                    )
                    insertContactData(operations, null, rawContactInsertIndex, contact)
                }
            }

            // Contacts missing from the API response are never removed; an empty response changes
            // nothing.
            if (operations.isNotEmpty()) {
                context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            }
        }
    }

    private fun hasContactsPermissions(context: Context): Boolean {
        // Returns true only when READ_CONTACTS and WRITE_CONTACTS are both granted.
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs one Data query for each raw contact of the account and reads only the first note row of
     * each. Raw contacts whose note lacks the prefix are left out, so they are never updated.
     */
    internal fun buildExistingServerIdMap(context: Context): Map<String, Long> {
        val map = mutableMapOf<String, Long>()

        val cursor = context.contentResolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(ContactsContract.RawContacts._ID),
            "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND " +
                "${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
            arrayOf(ACCOUNT_TYPE, ACCOUNT_NAME),
            null
        )

        cursor?.use {
            while (it.moveToNext()) {
                val rawId = it.getLong(0)
                // Look up server_id from the note row
                val dataCursor = context.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(ContactsContract.Data.DATA1),
                    "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND " +
                        "${ContactsContract.Data.MIMETYPE} = ?",
                    arrayOf(
                        rawId.toString(),
                        ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
                    ),
                    null
                )
                dataCursor?.use { dc ->
                    if (dc.moveToFirst()) {
                        val noteData = dc.getString(0)
                        if (noteData != null && noteData.startsWith("server_id:")) {
                            val serverId = noteData.removePrefix("server_id:")
                            // The key is the text after the prefix, for example "server_id:555"
                            // gives "555". If two raw contacts carry the same id, the later one in
                            // the cursor wins.
                            map[serverId] = rawId
                        }
                    }
                }
            }
        }

        return map
    }

    private fun rawContactIdValue(
        rawContactId: Long?,
        backRefIndex: Int?
    ): Any {
        return if (rawContactId != null) rawContactId else backRefIndex!!
    }

    /**
     * Appends 3 + emails.size operations: name, phone, one per email, then note. Two emails give
     * 5. rawContactId takes precedence. If it and backRefIndex are both null, backRefIndex!!
     * throws while the first operation is built.
     */
    internal fun insertContactData(
        operations: MutableList<ContentProviderOperation>,
        rawContactId: Long?,
        backRefIndex: Int? = null,
        contact: ApiContact
    ) {
        // Display name
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).apply {
                if (rawContactId != null) {
                    withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                } else {
                    withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, backRefIndex!!)
                }
                withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                // Empty parts are trimmed away: "Ann" with "" gives "Ann", and two empty names
                // give "".
                withValue(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                    "${contact.firstName} ${contact.lastName}".trim()
                )
                withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.firstName)
                withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.lastName)
            }.build()
        )

        // Mobile number
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).apply {
                if (rawContactId != null) {
                    withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                } else {
                    withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, backRefIndex!!)
                }
                withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                )
                // Stored exactly as received, the same string the note uses as the key, so the two
                // must stay in step.
                withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.mobileNumber)
                withValue(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                )
            }.build()
        )

        // Emails
        for (email in contact.emails) {
            // Every email is stored with TYPE_HOME; an empty list adds no rows.
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).apply {
                    if (rawContactId != null) {
                        withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                    } else {
                        withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, backRefIndex!!)
                    }
                    withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    )
                    withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
                    withValue(
                        ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_HOME
                    )
                }.build()
            )
        }

        // Store server_id in a Note field for identification
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).apply {
                if (rawContactId != null) {
                    withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                } else {
                    withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, backRefIndex!!)
                }
                withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
                )
                // The text must keep the "server_id:" prefix that buildExistingServerIdMap parses,
                // or the contact becomes a duplicate on the next sync.
                withValue(
                    ContactsContract.CommonDataKinds.Note.NOTE,
                    "server_id:${contact.mobileNumber}"
                )
            }.build()
        )
    }
}
