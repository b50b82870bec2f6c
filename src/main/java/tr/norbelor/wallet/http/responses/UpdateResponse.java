/*
 * Reply type with a nested read-only Profile as its data. Profile's fields use the server's key
 * names, contact_email and pp, which differ from AppUserInfo's contactEmail.
 */
package tr.norbelor.wallet.http.responses;

/**
 * Reply of updateProfile: the contact email and PayPal email as the server now keeps them.
 */
public class UpdateResponse extends BaseResponse<UpdateResponse.Profile> {

    public static class Profile {

        private String contact_email;
        private String pp;

        public String getContact_email() {
            return contact_email;
        }

        public String getPp() {
            return pp;
        }
    }
}
