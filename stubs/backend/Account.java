// Stand-in for the app's backend: the "me" tab's endpoints (account/querysatisfaction, account/query,
// account/openwxnoticed, Constacks/getListByDealer), answered from the logged-in user's seeded record
// and the seeded contacts of a dealer. The account's balance and frozen amounts are kept by Wallet.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class Account {

    static void install(Backend b) {
        b.route("account/querysatisfaction", call -> Session.user(b, call.phone).get("satisfaction"));
        b.route("account/query", call -> Session.user(b, call.phone).get("account"));
        b.route("account/openwxnoticed", call -> Session.user(b, call.phone).get("wxnotice"));
        b.route("Constacks/getListByDealer", call -> {
            JsonElement contacts = b.seed.getAsJsonObject("dealerContacts").get(call.q("dealercode"));
            return contacts == null ? new JsonArray() : contacts;
        });
    }
}
