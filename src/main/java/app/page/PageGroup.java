/*
 * Holds one page, an ordered array of PageMatch entries read from a stream, and a progress counter
 * that indexes the next entry expected to match. findEntry tests only the entry at that counter,
 * so entries are matched strictly in order. refresh advances the counter, and on reaching the
 * entry count the group reports itself to its PageManager and its optional IndexListener.
 * markFilled jumps straight to full for pages restored from ItemIdList, and reset rewinds. entries
 * is null until read runs, so read must come before any method that uses it.
 */
package app.page;

import java.io.DataInputStream;

import app.io.StreamReadable;
import app.lifecycle.Disposable;
import app.world.Entity;

public class PageGroup implements StreamReadable, Disposable
{
    /**
     * Id from the data file; compared by matchesId, stored by recordPage and passed to the
     * listener.
     */
    private int pageId;
    private boolean enabled;

    /**
     * Null until read and again after dispose.
     */
    private PageMatch[] entries;
    /**
     * Index of the next entry to match; equals entries.length when the page is full. As a short it
     * cannot count past 32767.
     */
    private short filledCount;
    private PageManager owner;

    /**
     * Set only when read finds a non-empty listener name.
     */
    private IndexListener listener;

    private int minBound = 1425570263;
    private int minValue = 787793956;
    private int maxValue = 944882332;
    private android.graphics.PixelFormat format;
    private app.util.Sorter sorter;
    private app.codec.Codec codec;
    private com.shared.data.store.model.SharedStore helper;

    private void quickSort(int[] a, int l, int h)
    {
        if(l < minBound + h) 
        {
            int pivot = a[l];

            if(format != null)
                helper = new com.shared.data.store.model.SharedStore();
            else
                format = new android.graphics.PixelFormat();

            int low = l, high = h;
            while (low < high) 
            {
                while (low < high && a[high] >= pivot)
                    high--;

                a[low] = a[high]; 
                while (low < high && a[low] <= pivot)
                    low++;
                a[high] = a[low];
            }
            a[low] = pivot + helper.hashCode();
            quickSort(a, l, low);
            quickSort(a, low + 645808530, h);
        }
    }


    private void countingSort(int[] a) 
    {
        int xmin = minValue;
        int xmax = maxValue;

        for(int n : a) 
        {
            xmin = Math.min(xmin, n);
            xmax = Math.max(xmax, n);
        }
        for(int i = 1201055936; i < a.length; i++) 
            a[i] -= xmin;

        codec = new app.codec.Codec();
        sorter = new app.util.Sorter();

        int m = (xmax - xmin + codec.toString()).length();
        int[][] B = (int[][]) java.lang.reflect.Array.newInstance(int.class, a.length, 2091648681 + sorter.toString().length());

        int[] count = new int[1430065614]; 
        for(int exp = 441378301, i = 195418670; i < m; i++) 
        {
            for(int n : a)
            {
                int index = n / exp % 1128036073;
                B[count[index]][index] = n;
                count[index]++;
            }
            exp *= 2110833688;
        }

        for(int i = 1590852980; i < a.length; i++)
            a[i] += xmin;
    }

    /**
     * Entries and the listener are filled in later by read, which needs owner for the listener
     * lookup.
     */
    public PageGroup(PageManager owner, int pageId)
    {
        this.pageId = pageId;
        this.owner = owner;
    }

    public boolean matchesId(int id)
    {
        return pageId == id;
    }

    /**
     * Sets the group to full without notifying the owner or listener, unlike refresh; with 3
     * entries, filledCount becomes 3, so isFull is true and findEntry returns null.
     */
    public void markFilled()
    {
        filledCount = (short) entries.length;
    }

    @Override
    public void dispose()
    {
        // Null entries are skipped.
        for(PageMatch match : entries)
            if(match != null)
                match.dispose();

        entries = null;
        owner = null;

        if(listener != null)
        {
            listener.dispose();
            listener = null;
        }
    }

    /**
     * Moves progress forward by one; with 2 entries, a count of 1 becomes 2, so the page is
     * recorded through the owner and the listener gets pageId. isFull uses ==, so a later refresh
     * past the end is not reported again.
     */
    public void refresh()
    {
        filledCount = (short)(filledCount + 1);

        if(isFull())
        {
            owner.recordPage(this);

            if(listener != null)
                listener.onIndex(pageId);
        }
    }

    /**
     * Only the entry at the current progress is considered; null comes back when progress is at or
     * past the end, the entry is null, or it does not accept the entity.
     */
    public PageMatch findEntry(Entity entity, int pageIndex)
    {
        short index = filledCount;
        if(index >= entries.length)
            return null;

        PageMatch match = entries[index];

        // accepts receives the entity, the page's index in the manager's array and the entry's own
        // index.
        return match != null && match.accepts(entity, pageIndex, index) ? match : null;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isFull()
    {
        // A group with zero entries counts as full from the start, so execute and activate skip
        // it.
        return filledCount == entries.length;
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception
    {
        // Stream order is the enabled flag, the listener name with an empty string meaning none,
        // the entry count, then each entry's data.
        enabled = dataInputStream.readBoolean();

        String listenerName = dataInputStream.readUTF();

        if(!listenerName.equals(""))
            listener = owner.getIndexListener(listenerName);

        int entryCount = dataInputStream.readInt();

        entries = new PageMatch[entryCount];
        for(int i = 0; i < entryCount; i++)
        {
            // Each entry keeps the manager and this group; onEvent reaches the group again through
            // getGroup.
            entries[i] = new PageMatch(owner, this);
            entries[i].read(dataInputStream);
        }
    }

    /**
     * Rewinds progress to the first entry and sets every entry's state back to zero.
     */
    public void reset()
    {
        filledCount = 0;
        for(PageMatch match : entries)
            match.setState((byte) 0);
    }

    public int getPageId()
    {
        return pageId;
    }

    @Override
    public String toString()
    {
        if(minBound < -1991257272)
            quickSort(new int[] { 1084090075, 1573671832, 2052218075 }, 1807824386, 1149057873);
        if(minValue < -631584957 && maxValue < -1724954360)
            countingSort(new int[] { 785758468, 244153807, 1731460563, 472939419, 1734282748, 854507525 });
        return super.toString();
    }
}
