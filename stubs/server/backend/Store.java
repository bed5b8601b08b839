package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's shared in-memory state: accounts, login tokens, issued SMS codes, the clients'
 * secret keys, uploaded files and id sequences. Request handling holds this object's lock.
 */
public class Store {

    /** Doctor accounts by phone number and by uid. */
    public final Map<String, Account> accountsByTel = new LinkedHashMap<>();
    public final Map<String, Account> accountsByUid = new HashMap<>();
    /** Login token -> uid; one token per account, a new login replaces the old one. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, Sms> smsCodes = new HashMap<>();
    /** The 3DES key issued to each client, by its DeviceIdentifier header. */
    public final Map<String, String> secretKeys = new HashMap<>();
    /** Uploaded files by path under /Public/Uploads/, e.g. "zhengshu/12.jpg". */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();

    /** The next number of the named sequence, from 1. */
    public long nextId(String sequence) {
        long next = sequences.getOrDefault(sequence, 0L) + 1;
        sequences.put(sequence, next);
        return next;
    }

    /** Adds an account and indexes it. */
    public void addAccount(Account account) {
        accountsByTel.put(account.tel, account);
        accountsByUid.put(account.uid, account);
    }

    /** Issues a new login token for the account, ending its earlier one. */
    public String issueToken(Account account) {
        tokens.values().remove(account.uid);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        return token;
    }

    /**
     * Keeps an uploaded part in FOLDER ("zhengshu" for PIC_URL, "chufang" for CHUFANG_PIC_URL)
     * and returns the stored file's name, which GET /Public/Uploads/FOLDER/NAME serves.
     */
    public String saveFile(String folder, Call.Part part) {
        String original = part.fileName == null ? "" : part.fileName;
        int dot = original.lastIndexOf('.');
        String name = nextId("file") + (dot >= 0 ? original.substring(dot) : "");
        files.put(folder + "/" + name, part.bytes);
        return name;
    }

    /** An SMS code as sent: the code and its purpose (1 register, 2 reset password). */
    public static class Sms {
        public final String code;
        public final int type;

        public Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }
}
