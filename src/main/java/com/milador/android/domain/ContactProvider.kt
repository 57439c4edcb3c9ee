package com.milador.android.domain

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.milador.android.data.model.Contact

/**
 * Reads the phone numbers of the device contacts, sorted by name, keeping only Rwandan numbers.
 * Each number becomes one [Contact] keyed by its data row id; the number is stored formatted
 * (+250...) and shown as saved in the contact.
 */
class ContactProvider {

    fun loadContacts(context: Context): List<Contact> {
        val projection = arrayOf(Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        val contacts = ArrayList<Contact>()
        context.contentResolver.query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME + " ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(2) ?: continue
                val formatted = Contact.formatPhoneNumber(number)
                if (!Contact.isValidRwandanNumber(formatted)) continue
                contacts.add(Contact(cursor.getString(0), cursor.getString(1) ?: number, formatted, number))
            }
        }
        return contacts
    }
}
