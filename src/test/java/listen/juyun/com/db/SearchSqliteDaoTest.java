/*
 * Checks the search history that SearchSqliteDao keeps in the search_product table. search()
 * inserts a word only when isExist reports it absent, so repeats add nothing. getAllData returns
 * the words newest first until deleteAllData empties the table.
 */
package listen.juyun.com.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchSqliteDaoTest {

    /**
     * What SearchActivity does for each search: insert the word unless the table has it.
     */
    private static void search(SearchSqliteDao dao, String word) {
        if (!dao.isExist(word)) {
            ContentValues values = new ContentValues();
            values.put("words", word);
            dao.db.insert("search_product", null, values);
        }
    }

    @Test
    public void historyListsEachWordOnceNewestFirstUntilCleared() {
        SearchSqliteDao dao = new SearchSqliteDao(RuntimeEnvironment.getApplication());
        dao.setTabName("search_product");
        search(dao, "天气");
        search(dao, "新闻");
        // 天气 is already stored, so no row is added and the word keeps its first, older place.
        search(dao, "天气");
        search(dao, "直播");

        // 直播 was inserted last and comes first. 天气 comes last because its only row is the oldest.
        assertEquals(Arrays.asList("直播", "新闻", "天气"), dao.getAllData());

        assertTrue(dao.deleteAllData());
        assertTrue(dao.getAllData().isEmpty());
        dao.onClose();
    }
}
