/*
 * Tests that build each view model through its factory over App.appModule's repositories and check
 * what the database layer stores and returns. Helpers kotSet, item and order make minimal models,
 * filling only the keys and fields the assertions read. Results of the fetch calls are read from
 * LiveData only after the main looper is idled; getters such as getOrder, getItemsList and
 * getPastKotSetList are read directly. The last test writes an old schema to the database file
 * before anything opens it, so DbHelper upgrades it on the first read.
 */
package com.dranetia.kotdisplay.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.AddonViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.IAddonViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.IItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.IKotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetBatch;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.IOrderViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModelFactory;
import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.utils.Utility;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The view models over the real repos, DAOs and DbHelper schema, as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();
    private IKotSetViewModel kotSets;
    private IOrderViewModel orders;
    private IItemViewModel items;
    private IAddonViewModel addons;

    @Before
    public void setUp() {
        // Each factory gets the app module's repository; create is passed null for its class
        // argument.
        kotSets = new KotSetViewModelFactory(App.appModule.getKotSetRepo()).create(null);
        orders = new OrderViewModelFactory(App.appModule.getOrderRepo()).create(null);
        items = new ItemViewModelFactory(App.appModule.getItemRepo()).create(null);
        addons = new AddonViewModelFactory(App.appModule.getAddonRepo()).create(null);
    }

    /**
     * Only invoice and id are set, the two keys the kot set reads and updates here look up by.
     */
    static KotSet kotSet(String invoice, String id) {
        KotSet kotSet = new KotSet();
        kotSet.setKotSetInvoiceNo(invoice);
        kotSet.setKotSetId(id);
        return kotSet;
    }

    /**
     * The KOT number equals the kot set id, the status is NEW_ITEM and the quantity is 2, so items
     * read back can be matched to their kot set.
     */
    static Item item(String invoice, String kotSetId, String lineId, String name) {
        Item item = new Item();
        item.setItemInvoiceNumber(invoice);
        item.setItemKotSetId(kotSetId);
        item.setItemKotNumber(kotSetId);
        item.setItemLineId(lineId);
        item.setItemStatus(Utility.NEW_ITEM);
        item.setItemName(name);
        item.setItemQty(2);
        return item;
    }

    /**
     * The KOT number is fixed at "12"; an empty email and backup URL carry no account, which
     * savingAnOrderStoresTheAccountItCarries relies on.
     */
    static Order order(String invoice, String email, String backupUrl) {
        Order order = new Order();
        order.setOrderInvoiceNo(invoice);
        order.setOrderKotNo("12");
        order.setOrderDescription("");
        order.setAccountEmail(email);
        order.setDbBackupUrl(backupUrl);
        return order;
    }

    @Test
    public void anOrderWithItsKotSetItemsAndAddonsIsStoredAndReadBack() {
        orders.saveOrder(order("INV1", "", ""));
        kotSets.addKotSet(kotSet("INV1", "12"));
        items.addItem(item("INV1", "12", "1", "Burger"));
        items.addItem(item("INV1", "12", "2", "Fries"));
        // Keyed to invoice INV1 and line "1", Burger's line, the pair getAddonsList reads by.
        addons.addAddon(new Addon("INV1", "1", "C01", "Extra cheese", 1));

        assertEquals("12", orders.getOrder("INV1").getOrderKotNo());
        // The active list arrives through LiveData, so the looper is idled before getValue.
        kotSets.fetchActiveKotSetList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", kotSets.getLiveActiveKotSetList().getValue().get(0).getKotSetId());
        ArrayList<Item> stored = items.getItemsList("INV1", "12");
        assertEquals(2, stored.size());
        assertEquals("Extra cheese", addons.getAddonsList("INV1", "1").get(0).getAddonName());
    }

    @Test
    public void activeKotSetsComeInBatchesAtTheOffsetAsked() {
        // Ten kot sets, INV1/K1 to INV10/K10, so a batch of 8 leaves 2 over.
        for (int i = 1; i <= 10; i++) {
            kotSets.addKotSet(kotSet("INV" + i, "K" + i));
        }
        kotSets.fetchActiveKotSetListPaginated(8, 0);
        shadowOf(Looper.getMainLooper()).idle();
        KotSetBatch first = kotSets.getLivePaginatedKotSetList().getValue();
        assertEquals(0, first.getOffset());
        // The batch at offset 0 is full, with 8 kot sets.
        assertEquals(8, first.getKotSetList().size());

        kotSets.fetchActiveKotSetListPaginated(8, 8);
        shadowOf(Looper.getMainLooper()).idle();
        KotSetBatch second = kotSets.getLivePaginatedKotSetList().getValue();
        assertEquals(8, second.getOffset());
        // The batch at offset 8 holds the remaining 2 of the 10, and it reports the offset it was
        // asked for.
        assertEquals(2, second.getKotSetList().size());
    }

    @Test
    public void completingMovesAKotSetToThePastListAndReopeningBringsItBack() {
        KotSet kotSet = kotSet("INV1", "12");
        kotSets.addKotSet(kotSet);
        // Completion 1 moves the kot set to the past list.
        kotSets.updateKotSetCompletionStatus(kotSet, 1);

        assertEquals("12", kotSets.getPastKotSetList().get(0).getKotSetId());
        kotSets.fetchKotSetCount();
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers active kot sets only, so it drops to 0.
        assertEquals(0, (int) kotSets.getKotSetCountLiveData().getValue());
        int[] completed = new int[1];
        // The answer comes through a callback; the one-element array lets the lambda store it.
        kotSets.isKotSetCompletionStatusCompleted(kotSet, code -> completed[0] = code);
        assertEquals(1, completed[0]);

        kotSets.updateKotSetStatus(kotSet, Utility.REOPEN_ORDER);
        // Reopening sets the status to REOPEN_ORDER and the completion back to 0, which brings the
        // kot set off the past list.
        kotSets.updateKotSetCompletionStatus(kotSet, 0);
        assertTrue(kotSets.getPastKotSetList().isEmpty());
        kotSets.fetchActiveKotSetList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Utility.REOPEN_ORDER, kotSets.getLiveActiveKotSetList().getValue().get(0).getKotSetStatus());
    }

    @Test
    public void anItemsCompletionIsSavedAndCleared() {
        items.addItem(item("INV1", "12", "1", "Burger"));
        // The update is keyed by invoice and line id, while the read is by invoice and kot set id.
        items.updateItemCompletionStatus("INV1", "1", 1);
        assertEquals(1, items.getItemsList("INV1", "12").get(0).getItemCompletionStatus());
        items.updateItemCompletionStatus("INV1", "1", 0);
        assertEquals(0, items.getItemsList("INV1", "12").get(0).getItemCompletionStatus());
    }

    @Test
    public void savingAnOrderStoresTheAccountItCarries() {
        orders.saveOrder(order("INV1", "", ""));
        // An order with an empty email stores no account.
        assertNull(orders.getAccount());

        orders.saveOrder(order("INV2", "owner@example.com", "http://127.0.0.1:8080/upload"));
        // A later order without account fields does not replace the stored account.
        orders.saveOrder(order("INV3", "", ""));
        Account account = orders.getAccount();
        assertEquals("owner@example.com", account.getEmail());
        assertEquals("http://127.0.0.1:8080/upload", account.getDbBackupPath());
    }

    @Test
    public void aKotSetsCompletionIsReadForItsOwnInvoice() {
        KotSet completed = kotSet("INV1", "12");
        // Both share kot set id "12", so only the invoice tells them apart.
        KotSet active = kotSet("INV2", "12");
        kotSets.addKotSet(completed);
        kotSets.addKotSet(active);
        kotSets.updateKotSetCompletionStatus(completed, 1);

        int[] codes = new int[2];
        kotSets.isKotSetCompletionStatusCompleted(completed, code -> codes[0] = code);
        kotSets.isKotSetCompletionStatusCompleted(active, code -> codes[1] = code);
        // The completed one reports 1 and the other 0, so the lookup uses the invoice as well as
        // the id.
        assertEquals(1, codes[0]);
        assertEquals(0, codes[1]);
    }

    @Test
    public void upgradingAVersion10DatabaseKeepsEachHeadersPosName() {
        // The columns of a version-10 install that the upgrade reads, with one header row.
        SQLiteDatabase old = App.get().openOrCreateDatabase(DbHelper.DATABASE_NAME, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE header(kot_no TEXT, posName TEXT, master_key TEXT, cashier TEXT, order_type TEXT,"
                + " comment_header TEXT, table_name TEXT, date_time TEXT, last_update_date_time TEXT, last_order_status TEXT)");
        old.execSQL("CREATE TABLE bucket(kot_no TEXT, row_id TEXT, item_status TEXT, item_code TEXT, item_name TEXT,"
                + " item_qty INTEGER, item_note TEXT, comment_bucket TEXT)");
        old.execSQL("CREATE TABLE table_order_addon(addon_code TEXT, addon_name TEXT, kot_no TEXT, line_id TEXT, select_qty TEXT)");
        // The display table gets only an id column.
        old.execSQL("CREATE TABLE display_table(id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO header VALUES('K1', 'Front POS', 'pos-1', 'Alice', '', '', 'T4', '', '', '1')");
        // Marks the file as version 10, so DbHelper upgrades from there when it opens it.
        old.setVersion(10);
        // Closed so the file is opened next by DbHelper, through the order view model.
        old.close();

        // The header row's kot_no K1 is the key the migrated order is found by.
        Order migrated = orders.getOrder("K1");
        // posName and master_key come through the upgrade as the order's POS name and master key.
        assertEquals("Front POS", migrated.getOrderPosName());
        assertEquals("pos-1", migrated.getOrderMasterKey());
    }
}
