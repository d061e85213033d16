// Stand-in for the host, which loads the hooks and calls them as a record is input and committed,
// an enquiry runs or a batch service runs. Started as:
// java -cp 'target/classes:target/lib/*' [-Dt24.data=DIR] stubs.T24Host CLASS[,CLASS...] ARGS...
package stubs;

import com.google.gson.JsonObject;
import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.enquiryhook.EnquiryContext;
import com.temenos.t24.api.complex.eb.enquiryhook.FilterCriteria;
import com.temenos.t24.api.complex.eb.servicehook.ServiceData;
import com.temenos.t24.api.complex.eb.servicehook.TransactionData;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.Enquiry;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.hook.system.ServiceLifecycle;
import com.temenos.t24.api.system.DataAccess;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class T24Host {
    public static void main(String[] args) throws ReflectiveOperationException {
        run(args).forEach(System.out::println);
    }

    /** Runs the hooks named in args[0] as the host does, and gives the lines it prints. */
    public static List<String> run(String... args) throws ReflectiveOperationException {
        List<Object> hooks = new ArrayList<>();
        for (String name : args[0].split(",")) hooks.add(Class.forName(name).getDeclaredConstructor().newInstance());
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        List<String> out = new ArrayList<>();
        if (hooks.getFirst() instanceof Enquiry enquiry) {
            List<FilterCriteria> criteria = new ArrayList<>();
            for (int i = 0; i + 2 < rest.length; i += 3) criteria.add(new FilterCriteria(rest[i], rest[i + 1], rest[i + 2]));
            out.addAll(enquiry.setIds(criteria, new EnquiryContext()));
        } else if (hooks.getFirst() instanceof ServiceLifecycle service) {
            ServiceData serviceData = new ServiceData();
            List<TransactionData> queued = new ArrayList<>();
            // The host goes on to process each queued transaction, but this stub only prints them.
            for (String id : service.getIds(serviceData, new ArrayList<>())) service.postUpdateRequest(id, serviceData, "", queued, new ArrayList<>());
            queued.forEach(txn -> out.add("QUEUED " + txn));
        } else {
            input(hooks.stream().map(RecordLifecycle.class::cast).toList(), rest, out);
        }
        return out;
    }

    /** Input and commit of record rest[1] of table rest[0], with fields set as FIELD=VALUE. */
    private static void input(List<RecordLifecycle> hooks, String[] rest, List<String> out) {
        String application = rest[0];
        String id = rest[1];
        DataAccess store = new DataAccess(new T24Context());
        TStructure live;
        try {
            live = store.getRecord(application, id);
        } catch (T24CoreException e) {
            live = new TStructure(new JsonObject());
        }
        TStructure current = new TStructure(live.json().deepCopy());
        for (String field : Arrays.copyOfRange(rest, 2, rest.length)) {
            String[] pair = field.split("=", 2);
            current.json().addProperty(pair[0], pair[1]);
        }
        TStructure unauthorised = new TStructure(new JsonObject());
        TransactionContext context = new TransactionContext();
        List<com.temenos.t24.api.complex.eb.templatehook.TransactionData> queued = new ArrayList<>();
        List<TransactionData> posted = new ArrayList<>();
        List<TStructure> records = new ArrayList<>();
        try {
            for (RecordLifecycle hook : hooks) id = hook.checkId(id, context);
            for (RecordLifecycle hook : hooks) hook.defaultFieldValues(application, id, current, unauthorised, live, context);
            List<String> errors = new ArrayList<>();
            for (RecordLifecycle hook : hooks) {
                TValidationResponse response = hook.validateRecord(application, id, current, unauthorised, live, context);
                response.getOverrides().forEach(override -> out.add("OVERRIDE " + override));
                errors.addAll(response.getErrors());
            }
            if (!errors.isEmpty()) {
                errors.forEach(error -> out.add("ERROR " + error));
                return;
            }
            for (RecordLifecycle hook : hooks) hook.updateRecord(application, id, current, unauthorised, live, context, queued, records);
            for (RecordLifecycle hook : hooks) hook.postUpdateRequest(application, id, current, posted, records, context);
        } catch (T24CoreException e) {
            out.add("ERROR " + e.getMessage());
            return;
        }
        out.add("RECORD " + id + " " + current.json());
        // Unlike the host, which goes on to process the queued transactions and the added records,
        // this stub only prints them.
        queued.forEach(txn -> out.add("QUEUED " + txn));
        posted.forEach(txn -> out.add("QUEUED " + txn));
        records.forEach(record -> out.add("ADDED " + record.json()));
        store.putRecord(application, id, current);
    }
}
