/*
 * Works as a plain mutable record filled by setters. Its fields start null, and the contact
 * filters read the name and number from it.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model;

/**
 * One phone contact: its display name, number and photo URI.
 */
public class Contacts {
    private String contactName;
    private String contactNumber;
    /**
     * The photo URI is kept as a string, not parsed.
     */
    private String contactImage;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactImage() {
        return contactImage;
    }

    public void setContactImage(String contactImage) {
        this.contactImage = contactImage;
    }
}
