/*
 * Hosts the app's screens as fragments stacked in main_container and turns streams from the TCP
 * view model into database writes. Plain orders are saved, and batches of kot sets, items and
 * add-ons are merged into their tables on RxJava's shared single thread, after which the active
 * kot set list and count are refetched on the UI thread. The toolbar title, back arrow and menu
 * follow whichever fragment is on top, and are recomputed on back stack changes and fragment
 * resumes. A terminal ID observer shows or dismisses the connection settings dialog, NSD discovery
 * follows Wi-Fi state, and a database backup upload starts when the account has a backup path. All
 * Rx subscriptions live in one CompositeDisposable that is cleared in onDestroy.
 */
package com.dranetia.kotdisplay.app.main_activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsDialogFragment;
import com.dranetia.kotdisplay.app.notifications.NotificationSoundsFragment;
import com.dranetia.kotdisplay.app.past_tickets.PastOrdersDialogFragment;
import com.dranetia.kotdisplay.app.settings.SettingsFragment;
import com.dranetia.kotdisplay.app.tickets_view.OrdersFragment;
import com.dranetia.kotdisplay.common.listeners.IOnCheckCallBack;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.AddonViewModel;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.AddonViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel.IAddonViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.IItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.IKotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModelFactory;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.IOrderViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModelFactory;
import com.dranetia.kotdisplay.data.api.BackupUpload;
import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.databinding.ActivityMainBinding;
import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.ConnectionReq;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.Utility;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {
    public static final String TAG = "MainActivity";
    private Toolbar myToolbar;
    private TextView toolbarTitle;
    private TextView currentTime;
    private ImageView backArrow;
    private IKotSetViewModel kotSetViewModel;
    private IOrderViewModel orderViewModel;
    private IAddonViewModel addonViewModel;
    private IItemViewModel itemViewModel;
    private NSDViewModel nsdViewModel;
    private ConfigManagerViewModel configManagerViewModel;
    private MulticastViewModel multicastViewModel;

    /**
     * Collects every Rx subscription made in onCreate; clearing it in onDestroy stops callbacks
     * that would otherwise save data or touch views after the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Used only to log an incoming connection request as JSON.
     */
    private final Gson gson = new Gson();

    /**
     * Set true just before a backup upload is started, and reset to false by the upload's result
     * callback whatever that result is.
     */
    private boolean isBackupUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding supplies only the root view; individual views are looked up by ID in
        // findViews.
        ActivityMainBinding activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(activityMainBinding.getRoot());
        // Full screen with immersive system bars, keeping the screen on
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sticky immersive mode lets an edge swipe reveal the bars briefly before the system hides
        // them again, with no extra code here.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Set the status bar color
        w.setStatusBarColor(Color.rgb(0, 0, 153));

        // Initialize the ViewModel
        NetworkManagerViewModel networkManagerViewModel = new ViewModelProvider(this).get(NetworkManagerViewModel.class);

        // Providers built on this activity keep one instance per view model class for the
        // activity's lifetime, including configuration changes, so repeated lookups with this
        // owner get the same object.
        configManagerViewModel = new ViewModelProvider(this).get(ConfigManagerViewModel.class);

        // Initialize MulticastViewModel
        multicastViewModel = new ViewModelProvider(this).get(MulticastViewModel.class);
        // The multicast listener reads nsdViewModel when it fires, not when it is set, so this
        // field must be filled before multicast listening starts further down.
        nsdViewModel = new ViewModelProvider(this).get(NSDViewModel.class);
        multicastViewModel.setMulticastListener(() -> nsdViewModel.startNSD());

        // Must run before setSupportActionBar, the clock observer and updateTitle, all of which
        // use the toolbar, title and time views it assigns.
        findViews();

        IMainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // These view models take a repository in their constructor, so each is built through a
        // factory fed from App.appModule rather than by the default provider.
        kotSetViewModel = new ViewModelProvider(this, new KotSetViewModelFactory(App.appModule.getKotSetRepo())).get(KotSetViewModel.class);
        orderViewModel = new ViewModelProvider(this, new OrderViewModelFactory(App.appModule.getOrderRepo())).get(OrderViewModel.class);
        itemViewModel = new ViewModelProvider(this, new ItemViewModelFactory(App.appModule.getItemRepo())).get(ItemViewModel.class);
        addonViewModel = new ViewModelProvider(this, new AddonViewModelFactory(App.appModule.getAddonRepo())).get(AddonViewModel.class);

        TcpViewModel socketViewModel = new ViewModelProvider(this).get(TcpViewModel.class);

        // Orders are observed on RxJava's single shared background thread, so saves run one after
        // another, off the main thread and in arrival order. Under Rx rules an error ends this
        // subscription, so orders after it are not saved here.
        compositeDisposable.add(socketViewModel.getOrderObservable()
                .observeOn(Schedulers.single())
                .subscribe(
                        order -> {
                            Log.i(TAG, "Saving order from subject: " + order.getOrderInvoiceNo());
                            orderViewModel.saveOrder(order);
                        },
                        error -> Log.e(TAG, "Error saving order: " + error.getMessage())
                ));

        // Uses the same single thread as the order stream, so batch merges and plain order saves
        // never run at the same time.
        compositeDisposable.add(socketViewModel.getCombinedOrderObservable()
                .observeOn(Schedulers.single())
                .subscribe(
                        triple -> {
                            List<KotSet> kotSets = triple.getFirst();
                            List<Item> items = triple.getSecond();
                            List<Addon> addons = triple.getThird();

                            // Each kot set is handled in turn; the UI refresh happens once after
                            // the whole batch, not once per set.
                            for (KotSet kotSet : kotSets) {
                                Log.i(TAG, "checking kot set id: " + kotSet.getKotSetId());

                                // An existing set only gets its incoming status written, including
                                // a cancel status; a new set is inserted unless it arrives already
                                // cancelled, so a cancel for a set the table has never seen adds
                                // nothing.
                                kotSetViewModel.isKotSetIdExistInKotSetTable(kotSet, new IOnCheckCallBack() {
                                    @Override
                                    public void onCheckTrue() {
                                        kotSetViewModel.updateKotSetStatus(kotSet, kotSet.getKotSetStatus());
                                        Log.i(TAG, "Kot set updated in database with kot set id: " + kotSet.getKotSetId());
                                    }

                                    @Override
                                    public void onCheckFalse() {
                                        if (kotSet.getKotSetStatus() != Utility.CANCEL_ORDER) {
                                            kotSetViewModel.addKotSet(kotSet);
                                            Log.i(TAG, "Kot set saved in database with kot set id: " + kotSet.getKotSetId());
                                        }
                                    }
                                });

                                // This branch runs whatever the existence check found, so items
                                // and add-ons are also saved for kot sets that were only updated.
                                if (kotSet.getKotSetStatus() != Utility.CANCEL_ORDER) {
                                    String kotSetInvoiceNumber = kotSet.getKotSetInvoiceNo();
                                    String kotSetId = kotSet.getKotSetId();
                                    // Filter and save related items
                                    for (Item item : items) {
                                        // An item is kept only when both its invoice number and
                                        // its kot set ID equal the set's; a null on the set side
                                        // matches nothing. Example: for a set with invoice A1 and
                                        // ID K2, an item with A1 and K3 is skipped, and one with
                                        // A1 and K2 is added.
                                        boolean isInvoiceNumberMatch = kotSetInvoiceNumber != null && kotSetInvoiceNumber.equals(item.getItemInvoiceNumber());
                                        boolean isKotSetIdMatch = kotSetId != null && kotSetId.equals(item.getItemKotSetId());

                                        if (isInvoiceNumberMatch && isKotSetIdMatch) {
                                            itemViewModel.addItem(item);
                                        }
                                    }
                                    // Save add-ons
                                    for (Addon addon : addons) {
                                        // Add-ons are not filtered by set: each add-on in the
                                        // batch is passed to addAddon once for every non-cancelled
                                        // set, so two such sets mean two calls per add-on.
                                        addonViewModel.addAddon(addon);
                                    }
                                } else if (kotSet.getKotSetStatus() == Utility.CANCEL_ORDER) {
                                    // A cancelled set that had been marked completed is moved back
                                    // to not completed, and its status is then set to cancelled.
                                    kotSetViewModel.isKotSetCompletionStatusCompleted(kotSet, isCompleted -> {
                                        if (isCompleted == Utility.ORDER_COMPLETED) {
                                            kotSetViewModel.updateKotSetCompletionStatus(kotSet, Utility.ORDER_NOT_COMPLETED);
                                        }
                                    });
                                    kotSetViewModel.updateKotSetStatus(kotSet, Utility.CANCEL_ORDER);
                                    // The set's stored items are read on this same background
                                    // thread, and each one is marked cancelled by invoice number
                                    // and item line ID.
                                    List<Item> itemsList = itemViewModel.getItemsList(kotSet.getKotSetInvoiceNo(), kotSet.getKotSetId());
                                    for (Item item : itemsList) {
                                        itemViewModel.updateItemStatus(kotSet.getKotSetInvoiceNo(), item.getItemLineId(), Utility.CANCEL_ITEM);
                                    }
                                }
                            }

                            // Refresh the active kot sets on the UI thread
                            runOnUiThread(this::fetchActiveKotSets);
                        },
                        error -> Log.e(TAG, "Error processing combined order: " + error.getMessage())
                )
        );

        // Makes the toolbar the action bar, so the dot menu inflated in onCreateOptionsMenu
        // appears on it.
        setSupportActionBar(myToolbar);

        // The first getCurrentTime call starts the view model's once-a-second clock; the observer
        // is tied to this activity's lifecycle, so it stops updating when the activity is
        // destroyed.
        mainActivityViewModel.getCurrentTime().observe(this, time -> currentTime.setText(time));
        // Runs the database copy on the main thread each time the activity is created; it does
        // nothing unless storage write permission is granted.
        mainActivityViewModel.copyAppDbToDownloadFolder(getApplicationContext());

        // The title is recomputed both when the back stack changes and when a fragment resumes;
        // the false flag limits these callbacks to fragments held directly by this activity's
        // manager. Both are registered before loadInitialFragment runs below, so the first commit
        // already sets the title.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                updateTitle();
            }
        }, false);

        // Always enabled, so back never finishes the activity by default. Example: with Orders
        // then Settings on the stack (two entries) back pops to Orders; with Orders alone (one
        // entry) it asks before exiting; with an empty stack it does nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    // Created up front but shown only if the neutral button is pressed, under the
                    // same tag the terminal ID observer looks up.
                    ConnectionSettingsDialogFragment connectionSettingsDialogFragment = new ConnectionSettingsDialogFragment();
                    AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialogTheme)
                            .setTitle(getResources().getString(R.string.exit_alert_title))
                            .setMessage(getResources().getString(R.string.exit_alert_message))
                            .setPositiveButton(getResources().getString(R.string.exit_alert_positive), (dialog, which) ->
                                    MainActivity.this.finish())
                            .setNegativeButton(getResources().getString(R.string.exit_alert_negative), (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setNeutralButton(getResources().getString(R.string.exit_alert_neutral), (dialog, which) -> {
                                connectionSettingsDialogFragment.show(getSupportFragmentManager(), "ConnectionSettingsDialogFragment");
                            }).create();

                    // The buttons are styled in the show listener because AlertDialog returns its
                    // buttons only once the dialog has been shown.
                    alertDialog.setOnShowListener(dialog -> {
                        if (alertDialog.getWindow() != null) {
                            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.popup_background_rounded);

                            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            positiveButton.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.primaryColor));

                            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            negativeButton.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.primaryColor));

                            Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            neutralButton.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.accentColor));
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        // Observe the Wi-Fi connection status and NSD status
        networkManagerViewModel.getWifiConnectionStatus().observe(this, isConnected -> {
            // Discovery starts when Wi-Fi is reported connected and stops when the connection is
            // lost; like the clock, this observer is bound to the activity's lifecycle.
            if (isConnected) {
                // Start discovery if connected
                nsdViewModel.startNSD();
            } else {
                // Stop discovery if connection is lost
                nsdViewModel.stopNSD();
            }
        });

        // Subscribe to connection request and handle results
        compositeDisposable.add(
                socketViewModel.getConnectionRequestSource()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                                    // Delivered on the main thread so the approval dialog can be
                                    // shown; pair.first is the request and pair.second is its
                                    // message ID.
                                    Log.d(TAG, "Received connection request: " + gson.toJson(pair.first));
                                    showConnectionApprovalDialog(pair.first, pair.second);
                                },
                                throwable -> Log.e(TAG, "Error while getting connection request: " + throwable.getMessage())
                        )
        );

        // Load initial fragment
        loadInitialFragment();

        // Start listening for multicast addresses
        multicastViewModel.startListeningForMulticast();

        // Show the connection settings dialog while no terminal ID is set, dismiss it once one is
        configManagerViewModel.getTerminalID().observe(this, terminalID -> {
            // Finding the dialog by tag keeps a second one from being shown when the ID is
            // reported empty again; it is dismissed only when it exists as a DialogFragment whose
            // dialog is showing.
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("ConnectionSettingsDialogFragment");
            if (terminalID.isEmpty()) {
                if (fragment == null) {
                    ConnectionSettingsDialogFragment dialogFragment = new ConnectionSettingsDialogFragment();
                    dialogFragment.show(fragmentManager, "ConnectionSettingsDialogFragment");
                }
            } else {
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                        dialogFragment.dismiss();
                    }
                }
            }
        });

        // Observe dark theme updates
        compositeDisposable.add(
                socketViewModel.getThemeUpdateSource()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isDarkModeOn -> {
                                    // The boolean is stored as 1 for dark and 0 for light through
                                    // the config view model.
                                    Log.d(TAG, "Received dark mode status: " + isDarkModeOn);
                                    configManagerViewModel.updateDarkMode(isDarkModeOn ? 1 : 0);
                                },
                                throwable -> Log.e(TAG, "Error while getting theme updates: " + throwable.getMessage()
                                ))
        );

        // Starts at most one upload in onCreate, and only when the account has a non-empty backup
        // path.
        if (!isBackupUploading) {
            Account account = orderViewModel.getAccount();
            if (account != null) {
                String db_backup_path = account.getDbBackupPath();
                Log.d(TAG, "_backup_upload_ 2: " + db_backup_path);
                if (db_backup_path != null && !db_backup_path.isEmpty()) {
                    // Only the query key is appended here; the file name is passed to the upload
                    // separately.
                    String path = db_backup_path + "?filename=";
                    // Get current date in "yyyyMMdd" format
                    String time = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
                    // The date was fixed above in English locale, so its digits stay ASCII, and it
                    // is reused for any server ID that arrives later.
                    File databaseFile = getDatabasePath(DbHelper.DATABASE_NAME);
                    String filepath = databaseFile.getAbsolutePath();
                    // Set before the server ID arrives, so the flag covers the wait as well as the
                    // upload.
                    isBackupUploading = true;
                    // The server id is looked up on an io thread; the name waits for it.
                    compositeDisposable.add(socketViewModel.getServerIdSource()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(serverId -> {
                                // Example: server ID 7 gives KDS_<email>_7_<yyyyMMdd>.db. Each
                                // server ID the source emits starts another upload.
                                String db_file_name = "KDS_" + account.getEmail() + "_" + serverId + "_" + time + ".db";
                                Log.d(TAG, "db_file_name: " + db_file_name);
                                // Runs on the thread pool executor, so the upload does not queue
                                // behind other AsyncTasks on the default serial executor.
                                new BackupUpload(path, this, filepath, db_file_name, false) {
                                    @Override
                                    public void result(boolean result) {
                                        // The result value is not read; the flag is cleared on
                                        // success and failure alike.
                                        MainActivity.this.isBackupUploading = false;
                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }));
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility follows the fragment on top of main_container: the orders screen hides its
        // own entry, settings hides its own, and past orders is always shown; any other screen
        // shows all three.
        super.onPrepareOptionsMenu(menu);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);

        MenuItem ongoingOrders = menu.findItem(R.id.ongoing_orders);
        MenuItem settings = menu.findItem(R.id.settings);
        MenuItem pastOrders = menu.findItem(R.id.past_orders);
        if (fragment instanceof OrdersFragment) {
            ongoingOrders.setVisible(false);
            settings.setVisible(true);
            pastOrders.setVisible(true);
        } else if (fragment instanceof SettingsFragment) {
            ongoingOrders.setVisible(true);
            settings.setVisible(false);
            pastOrders.setVisible(true);
        } else {
            ongoingOrders.setVisible(true);
            settings.setVisible(true);
            pastOrders.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The items that onPrepareOptionsMenu toggles come from this menu resource.
        menuInflater.inflate(R.menu.dot_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // attachFragment adds rather than replaces, so findFragmentById returns the most recently
        // added fragment, the one on top.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        int id = item.getItemId();
        // An empty container first gets an orders fragment; popBackStack with flag 0 then pops
        // every entry above the orders entry and keeps that entry. Example: Orders, Settings,
        // Notification sounds goes back to Orders.
        if (id == R.id.ongoing_orders) {
            if (fragment == null) {
                attachFragment(new OrdersFragment(), OrdersFragment.TAG);
            }
            getSupportFragmentManager().popBackStack(OrdersFragment.TAG, 0);
        } else if (id == R.id.settings) {
            // From the orders screen, settings is added on top; from deeper screens the stack is
            // popped back to the settings entry instead of adding a second one.
            if (fragment instanceof OrdersFragment) {
                attachFragment(new SettingsFragment(), SettingsFragment.TAG);
            } else {
                getSupportFragmentManager().popBackStack(SettingsFragment.TAG, 0);
            }
        } else if (id == R.id.past_orders) {
            // Past orders open as a dialog over the current screen and never join the back stack.
            openPastDialog();
        }
        return true;
    }

    private void fetchActiveKotSets() {
        // Refetches both the active list and the count; the count change then updates the title
        // through the observer set in updateTitle.
        kotSetViewModel.fetchActiveKotSetList();
        kotSetViewModel.fetchKotSetCount();
    }

    private void attachFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag doubles as the back stack entry name, which the popBackStack calls in
        // onOptionsItemSelected look up.
        transaction.add(R.id.main_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void loadInitialFragment() {
        // This becomes the single back stack entry that the back handler treats as the last
        // screen.
        OrdersFragment ongoingOrdersFragment = new OrdersFragment();
        attachFragment(ongoingOrdersFragment, OrdersFragment.TAG);
    }

    public void updateTitle() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The count observer below belongs to the tickets screen; dropped on each call, so one
        // left from that screen cannot write the count title over another screen's.
        kotSetViewModel.getKotSetCountLiveData().removeObservers(this);
        // These defaults suit every non-orders screen, with the clock hidden and the back arrow
        // shown; the orders branch reverses both.
        currentTime.setVisibility(View.GONE);
        backArrow.setVisibility(View.VISIBLE);
        if (fragment instanceof OrdersFragment) {
            currentTime.setVisibility(View.VISIBLE);
            backArrow.setVisibility(View.GONE);
            // Fetching first gives the new observer a current count. Example: 3 active sets show
            // "3 " before the orders title; 0 shows the title alone.
            kotSetViewModel.fetchKotSetCount();
            kotSetViewModel.getKotSetCountLiveData().observe(this, kotSetCount -> {
                if (kotSetCount > 0) {
                    toolbarTitle.setText(kotSetCount + " " + getString(R.string.main_activity_orders_fragment_title));
                } else {
                    toolbarTitle.setText(getString(R.string.main_activity_orders_fragment_title));
                }
            });
        } else if (fragment instanceof SettingsFragment) {
            toolbarTitle.setText(getString(R.string.main_activity_settings_fragment_title));
        } else if (fragment instanceof NotificationSoundsFragment) {
            toolbarTitle.setText(getString(R.string.main_activity_notification_sounds_fragment_title));
        } else {
            // Any other fragment, or an empty container, gets the time durations title.
            toolbarTitle.setText(getString(R.string.main_activity_time_durations_fragment_title));
        }
    }

    private void openPastDialog() {
        PastOrdersDialogFragment pastOrdersDialogFragment = new PastOrdersDialogFragment();
        pastOrdersDialogFragment.show(getSupportFragmentManager(), PastOrdersDialogFragment.TAG);
    }

    private void findViews() {
        myToolbar = findViewById(R.id.toolbar);
        toolbarTitle = myToolbar.findViewById(R.id.toolbar_title);
        currentTime = findViewById(R.id.current_time);

        backArrow = findViewById(R.id.back_arrow);
        // Sends the arrow through the back dispatcher, so it follows the same pop-or-exit rules as
        // the system back button.
        backArrow.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    public void showErrorToast(String error) {
        // Posted to the UI thread, so it can be called from background threads.
        runOnUiThread(() -> Toast.makeText(this, error, Toast.LENGTH_LONG).show());
    }

    public void showConnectionApprovalDialog(ConnectionReq req, String messageId) {
        // Shown as a dialog on top of the current screen, keyed by ConnectionApprovalFragment.TAG.
        ConnectionApprovalFragment fragment = ConnectionApprovalFragment.newInstance(req, messageId);
        fragment.show(getSupportFragmentManager(), ConnectionApprovalFragment.TAG);
    }

    @Override
    public void onPause() {
        // Discovery stops whenever the screen is paused; in this file it is restarted only by the
        // Wi-Fi observer or the multicast listener calling startNSD.
        super.onPause();
        // Stop NSD when the activity is paused
        nsdViewModel.stopNSD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every stream subscription, so none saves data or touches this activity after it
        // is destroyed.
        compositeDisposable.clear();
    }
}
