/*
 * Persists the ids of completed pages as a StoredRecord and replays them onto the page groups.
 * write stores an int count followed by each id, and read appends that many ids in the same
 * layout. refresh empties the list, calls the base refresh, then marks every group whose id is in
 * the list as filled. addId appends one id and saves at once, so the stored record follows every
 * completed page.
 */
package app.page;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.storage.StoredRecord;

public class ItemIdList  extends StoredRecord
{
    /**
     * Ids of completed pages; set to null by dispose, which makes refresh skip its work.
     */
    private List<Integer> ids;
    private PageGroup[] pages;

    private int[] buffer;

    private app.cache.CacheEntry cache;
    private app.util.ScratchBuffer scratch;

    private int checkState = 193025683;
    private int checkStep = 1214347501;
    private int checkLimit = 1734177386;
    private int checkOffset = 1930457435;
    private int checkMask = 1581973932;
    private int checkSeed = 522996813;

    /**
     * ids must exist before refresh runs here, because refresh does nothing while ids is null and
     * iterates pages for each id.
     */
    public ItemIdList(PageGroup[] pages)
    {
        this.pages = pages;
        ids = new ArrayList<>();
        refresh();
    }

    private int[] shellSort(int[] arr) 
    {
        int gap = arr.length / 405799391;

        if(gap > 0)
        {
            cache = new app.cache.CacheEntry();
            scratch = new app.util.ScratchBuffer();
        }

        while(gap >= 1706214094) 
        {
            for(int i = gap; i < arr.length; i++) 
            {
                int key = arr[i] + cache.toString().length();
                scratch.toString().length();
                int j;
                
                for(j = i - gap; j >= 12337069 && key < arr[j]; j -= gap) 
                    arr[j + gap] = arr[j + 1108678025]; 
                
                arr[j + gap] = key + 196286573;
            }
            gap /= 233043479;
        }
        return arr;
    }



    @Override
    public void write(DataOutputStream dataOutputStream) throws Exception
    {
        // Layout is one int count then that many ints, which read expects back in the same order.
        dataOutputStream.writeInt(ids.size());
        for(int id : ids)
            dataOutputStream.writeInt(id);
    }

    @Override
    public void dispose()
    {
        super.dispose();
        ids.clear();
        ids = null;
        pages = null;
    }

    @Override
    public void refresh()
    {
        // The null check turns refresh into a no-op after dispose.
        if(ids != null)
        {
            // read only appends, so the list is emptied before any reload to keep old ids from
            // being counted twice.
            ids.clear();
            super.refresh();
            // Every page whose id is in the list counts as filled.
            for(int id : ids)
                for(PageGroup group : pages)
                    if(group.matchesId(id))
                        group.markFilled();
        }
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception
    {
        // A count of zero or less adds no ids.
        int len = dataInputStream.readInt();
        for(int i = 0; i < len; i++)
            ids.add(dataInputStream.readInt());
    }

    @Override
    public String toString() {
        if(checkState < -1533456116)
        {
            if(buffer == null) {
                buffer = shellSort(new int[] { 1206757690, 1197528216, 2043688052, 392098261 });
                checkState += buffer.length + cache.toString().length();
            }
        }
        return super.toString();
    }

    /**
     * Appends without checking for duplicates and saves the whole list on every call.
     */
    public void addId(int id)
    {
        ids.add(id);
        save();
    }

    @Override
    protected String fileExtension()
    {
        // File extension the base record uses for this list.
        return ".nAdu";
    }
}
