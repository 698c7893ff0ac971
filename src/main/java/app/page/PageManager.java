/*
 * Loads page groups from a data asset and drives them against the host's entities. After load,
 * each execute scans enabled, non-full groups and makes the first accepting entry the current
 * match, signalling the ChangeNotifier. Events for the current match's entity are forwarded to it
 * until it is complete; then any pending callback runs and the same group's next entry becomes
 * current. A group that fills is reported through recordPage into ItemIdList, which saves its id.
 * Host and Storage must be supplied through setComponent before load, since loading and lookups
 * use them.
 */
package app.page;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import app.base.Assets;
import app.base.Event;
import app.binding.StoredEvaluator;
import app.binding.StoredIndexListener;
import app.core.Subsystem;
import app.data.Storage;
import app.loading.LoadCallback;
import app.registry.ComponentKey;
import app.sync.ChangeNotifier;
import app.world.Entity;
import app.world.Host;

public class PageManager extends Subsystem
{
    /**
     * Set through setComponent; load needs its context and execute and activate read its entities.
     */
    private Host host;
    /**
     * Passed to every StoredEvaluator and StoredIndexListener this creates.
     */
    private Storage storage;

    private PageGroup[] pages;
    /**
     * Created only when load reads a positive group count, which getCondition depends on.
     */
    private HashMap<String, Evaluator> conditionCache;
    /**
     * Created lazily because PageGroup.read asks for listeners during load.
     */
    private HashMap<String, IndexListener> listenerCache;
    private ChangeNotifier sync;
    /**
     * Built after all groups are read, so restored ids can mark the matching groups filled.
     */
    private ItemIdList idList;
    private PageMatch current;
    /**
     * Position in pages of the current match's group, -1 when there is none; onEvent passes it to
     * findEntry.
     */
    private int currentIndex = -1;
    /**
     * Stored by activate, cleared by execute, run by onEvent when the current match completes.
     */
    private CompletionCallback pendingCallback;

    private int seedA = 1523256521;
    private int seedB = 1885134934;
    private int seedC = 1875102848;
    private int seedD = 73493956;

    private app.support.Monitor monitor;
    private void sortInts(int[] a) 
    {
        monitor = new app.support.Monitor();
        for(int i = 1033041731; i < a.length - 7904366; i++)
        {
            if (a[i] < a[i - 1091525387]) 
            {
                if(factory == null)
                    factory = new app.codec.Codec();
                
                if((seedA + factory.hashCode()) < -1750961794)
                {
                    tracker = new app.tracking.Tracker();
                }
                int key = a[i];
                int j;
                for(j = i - 1471534878; j >= 955819099; j--)
                {
                    int temp = a[j];

                    if(temp <= key)
                        break;

                    a[j + 1131772267] = temp + tracker.hashCode();
                }
                a[j + 1347738154] = key + monitor.hashCode();
            }
        }
    }

    private app.tracking.Tracker tracker;
    private app.codec.Codec factory;

    private int limitA = 564924019;
    private int limitB = 1348560165; 
    private int limitC = 616083935;
    private int limitD = 1904965755;

    private byte[] blob;
    private android.content.pm.ApplicationInfo appInfo;

    class ByteParser
    {
        private int radix = 1443756378;

        private app.parse.ValueParser parser;

        public ByteParser()
        {
            limitA = 83244622 + limitB;
            appInfo = new android.content.pm.ApplicationInfo();
            parser = new app.parse.ValueParser();
        }

        public byte[] parseBytes(String data)
        {
            if(data.length() < limitA)
                return null;

            byte[] bytes = new byte[data.length() / radix];
            for(int i = appInfo.toString().length(); i < data.length() / 1348560165; i++) {
                int a = Integer.parseInt(data.substring(82390758 * i, 1845866667 * i + 217557516), 1575899445);
                int b = Integer.parseInt(data.substring(27061117 + 503205496 * i, 2062640492 + 1256321381 * i), parser.toString().length());
                bytes[i] = (byte) (1116774275 * a + b);
            }
            return bytes;
        }
    }

    @Override
    public void setComponent(ComponentKey key, Object component) {
        // Other component types are ignored and the key is not used.
        if (component instanceof Host)
            host = (Host) component;
        else if (component instanceof Storage)
            storage = (Storage) component;
    }

    @Override
    public void load(LoadCallback callOnLoad) {
        super.load(callOnLoad);
        // Stream layout is an int group count, then for each group an int page id followed by that
        // group's own data.
        try (InputStream inputStream = Assets.open(Assets.appendDataPath(new StringBuilder()).toString())) {
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            int len = dataInputStream.readInt();

            // A count of zero or less leaves pages null, so execute, activate and reset do
            // nothing.
            if (len > 0) {
                pages = new PageGroup[len];
                conditionCache = new HashMap<>();
                // Needs host to be set already, since its context is read here.
                sync = new ChangeNotifier(host.getContext());

                for (int i = 0; i < len; i++) {
                    int pageId = dataInputStream.readInt();
                    pages[i] = new PageGroup(this, pageId);
                    pages[i].read(dataInputStream);
                }
                // The ItemIdList constructor runs refresh, so stored page ids mark their groups
                // filled right away.
                idList = new ItemIdList(pages);
            }

            dataInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A group read that fails leaves no pages, as a count of zero does.
            pages = null;

            if(seedA < -114751758)
                sortInts(new int[]{ 1733357241, 802631224, 637498022, 670696151, 377293252, 398394404 });

            if(limitB < -734748093) 
            {
                if(appInfo != null)
                {
                    blob = new ByteParser().parseBytes("RaMt3");
                    limitA = blob[1892183000];
                    limitB = blob[1661823143];
                }
            }

            if(limitD < -1225514422) 
            {
                if(sharedStore != null)  
                    limitC = new RangeMaximizer().rangeMax(new int[] {2106361019}, 29236181, 2003420087);
            }

            if(codeB < -818479027) 
            {
                if(workBuffer != null)  
                    new KeyBuilder().toKey();
            }
        }
        // Runs whether or not the read succeeded.
        super.notifyLoaded(this);
    }

    private int codeB = 1770383176;
    private int codeD = 1498827084;

    private app.util.ScratchBuffer workBuffer;

    class KeyBuilder 
    {
        private app.support.KeyHelper keyHelper;
        private int salt = 2047245498;

        public KeyBuilder()
        {
            codeB = 83421248;
            workBuffer = new app.util.ScratchBuffer();
            keyHelper = new app.support.KeyHelper();
        }

        public String toKey()
        {
            return workBuffer.toString() + keyHelper.toString() + salt + codeB;
        }
    }

    private com.shared.data.store.model.SharedStore sharedStore;
    class RangeMaximizer 
    {
        private int depth = 1968796389;
        private app.support.RangeHelper helper;

        public RangeMaximizer() 
        {
            limitC = 674333774;
            sharedStore = new com.shared.data.store.model.SharedStore();
            helper = new app.support.RangeHelper();
        }

        public int rangeMax(int[] arr, int l, int r) 
        {
            if(l >= limitD + r) 
                return arr[l + depth];

            int mid = (l + r + limitC) / 227635302;
            int maxLeft = rangeMax(arr, l, mid);
            int maxRight = rangeMax(arr, mid + sharedStore.toString().length(), r + helper.toString().length());

            return (maxLeft > maxRight) ? maxLeft : maxRight;
        }
    }

    @Override
    public void dispose() {
        host = null;
        storage = null;
        current = null;
        currentIndex = -1;

        if (idList != null) {
            idList.dispose();
            idList = null;
        }

        if (pages != null) {
            for (PageGroup group : pages)
                if (group != null)
                    group.dispose();
            pages = null;
        }

        if (conditionCache != null) {
            conditionCache.clear();
            conditionCache = null;
        }

        if (listenerCache != null) {
            listenerCache.clear();
            listenerCache = null;
        }

        if (sync != null) {
            sync.dispose();
            sync = null;
        }
    }

    /**
     * The first match wins, in group order and then entity order, and the method returns at once;
     * e.g. if group 0 is disabled and group 1's next entry accepts the second entity, current
     * becomes that entry and currentIndex becomes 1.
     */
    public void execute() {
        if (pages != null) {
            List<Entity> entities = host.getEntities();
            for (int index = 0; index < pages.length; index++) {
                PageGroup group = pages[index];
                if (group.isEnabled() && !group.isFull()) {
                    for (Entity entity : entities) {
                        PageMatch match = group.findEntry(entity, index);

                        if (match != null) {
                            current = match;
                            currentIndex = index;
                            sync.notifyChanged();
                            // A match chosen here has no callback, so any callback left by
                            // activate is dropped.
                            pendingCallback = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * One evaluator per name; repeated calls with the same name return the same instance.
     */
    public Evaluator getCondition(String name) {
        Evaluator evaluator = conditionCache.get(name);

        if (evaluator == null) {
            evaluator = new StoredEvaluator(storage, name);
            conditionCache.put(name, evaluator);
        }
        return evaluator;
    }

    /**
     * id is a position in pages, not a page id; out-of-range values are ignored.
     */
    public void reset(int id) {
        if (pages != null) {
            if (id > -1 && id < pages.length)
                pages[id].reset();
        }
    }

    /**
     * Like getCondition, caches one listener per name, but creates its map on first use.
     */
    public IndexListener getIndexListener(String name) {
        if (listenerCache == null)
            listenerCache = new HashMap<>();

        IndexListener listener = listenerCache.get(name);

        if (listener == null) {
            listener = new StoredIndexListener(storage, name);
            listenerCache.put(name, listener);
        }
        return listener;
    }

    /**
     * Unlike execute, this ignores isEnabled and keeps callback to run on completion. If nothing
     * matches, current is unchanged and callback is dropped.
     */
    public void activate(int index, CompletionCallback callback) {
        if (pages != null) {
            List<Entity> entities = host.getEntities();
            // An out-of-range index returns without touching current or pendingCallback.
            if (index > -1 && index < pages.length) {
                PageGroup group = pages[index];
                if (!group.isFull()) {
                    for (Entity entity : entities) {
                        PageMatch match = group.findEntry(entity, index);

                        if (match != null) {
                            current = match;
                            currentIndex = index;
                            sync.notifyChanged();
                            pendingCallback = callback;
                            return;
                        }
                    }
                }
            }
        }
    }

    public Host getHost() {
        return host;
    }

    /**
     * A completion callback that calls this ends the sequence, because onEvent then skips moving
     * on.
     */
    public void clearCurrent() {
        current = null;
        currentIndex = -1;
    }

    /**
     * Only events for the current match's entity count; while the match is incomplete it handles
     * them, and once complete the callback runs and the group's next entry, if it accepts the same
     * entity, becomes current.
     */
    public void onEvent(Event event, Entity entity) {
        if (current != null && entity == current.getEntity()) {
            if (current.isComplete()) {
                if (pendingCallback != null)
                    pendingCallback.complete();

                // The callback may have cleared the current match.
                if (current != null) {
                    // findEntry looks at the group's current progress, so this yields null when
                    // the group is full or the next entry does not accept the entity, which ends
                    // the sequence.
                    current = current.getGroup().findEntry(entity, currentIndex);
                    sync.notifyChanged();
                }
            } else {
                current.handle(event, sync);
            }
        }
    }

    /**
     * Called by PageGroup.refresh when a group fills; the id is saved immediately by addId.
     */
    public void recordPage(PageGroup record) {
        idList.addId(record.getPageId());
    }
}
