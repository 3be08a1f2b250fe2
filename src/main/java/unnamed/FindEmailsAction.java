/*
 * Fills a lazy list scope for an e-mail search screen each time it is invoked with that scope.
 * Items go in a fixed order: an optional lookup row for the typed address, then either a status
 * item or a header followed by one row per e-mail and an optional detail item, and finally a
 * footer. Every field must be set before invoke runs; the observable states are read afresh on
 * each call and handed on to the child items.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.Locale;

public final class FindEmailsAction implements BooleanCallback {

    /**
     * Its emptiness picks the middle branch, and the same list backs the row count, both index
     * mappers and the detail item.
     */
    public EmailList emails;

    public ObservableState sessionState;

    public ObservableState queryState;

    public ObservableState resultState;

    public BoundScope scope;

    public ActionCallback actionCallback;

    public MessageSink messageSink;

    public Context context;

    public Server server;

    public ObservableState foundState;

    public ObservableState eventHandlerState;

    public ObservableState loadingState;

    public ObservableState headerState;

    public Folder folder;

    public ObservableState selectedState;

    public ObservableState detailState;

    public ObservableState optionsState;

    public AppConfig config;

    @Override // unnamed.BooleanCallback
    public final Object invoke(Object obj) {
        ListContentScope listScope = (ListContentScope) obj;
        // Throws NullPointerException at once if the scope is null.
        listScope.getClass();
        // Read up front; it only matters when the e-mail list is empty.
        SessionEvent sessionEvent = (SessionEvent) this.sessionState.getValue();
        TextPattern emailPattern = SynapserProxy.emailPattern;
        String str = (String) this.queryState.getValue();
        str.getClass();
        String lowerCase = StringExtensions.trim(str).toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Only a query that looks like an e-mail address offers the lookup row
        if (!SynapserProxy.emailPattern.matches(lowerCase)) {
            // A null address makes the next test skip the lookup row.
            lowerCase = null;
        }
        if (lowerCase != null) {
            FindEmailItem findEmailItem = new FindEmailItem((byte) 0);
            findEmailItem.email = lowerCase;
            findEmailItem.resultState = this.resultState;
            findEmailItem.scope = this.scope;
            findEmailItem.actionCallback = this.actionCallback;
            findEmailItem.messageSink = this.messageSink;
            findEmailItem.context = this.context;
            findEmailItem.server = this.server;
            findEmailItem.foundState = this.foundState;
            // Keeps the field writes above from being reordered past the publication of the item
            // that follows; the same holds at each fence below.
            VarHandle.storeStoreFence();
            // The fixed key "find-email" lets the row keep its identity while the query text
            // changes.
            ListContentScope.addItem(listScope, "find-email", new ComposableSlot(-1453973404, true, findEmailItem), 2);
        }
        EmailList emailList = this.emails;
        // The branches are checked in order, so a session event wins over loading: an empty list,
        // a non-null event and loading true add only the event item.
        if (emailList.isEmpty() && sessionEvent != null) {
            SessionEventItem sessionEventItem = new SessionEventItem((byte) 5);
            sessionEventItem.event = sessionEvent;
            sessionEventItem.handlerState = this.eventHandlerState;
            VarHandle.storeStoreFence();
            ListContentScope.addItem(listScope, null, new ComposableSlot(642513409, true, sessionEventItem), 3);
        } else if (emailList.isEmpty() && (Boolean) this.loadingState.getValue()) {
            ListContentScope.addItem(listScope, null, BackupRestoreActivityKt.loadingItem, 3);
        } else if (emailList.isEmpty()) {
            ListContentScope.addItem(listScope, null, BackupRestoreActivityKt.emptyItem, 3);
        } else {
            HeaderItem headerItem = new HeaderItem((byte) 8);
            headerItem.state = this.headerState;
            VarHandle.storeStoreFence();
            ListContentScope.addItem(listScope, null, new ComposableSlot(1921380362, true, headerItem), 3);
            final LockHolder lockHolder = new LockHolder((byte) 29);
            final ItemTypeFunction itemTypeFunction = new ItemTypeFunction((byte) 0);
            int size = emailList.size();
            // Both mappers pair a function with the same list, giving each row index its key and
            // its content type.
            IndexMapper keyMapper = new IndexMapper((byte) 18);
            keyMapper.function = lockHolder;
            keyMapper.items = emailList;
            VarHandle.storeStoreFence();
            IndexMapper typeMapper = new IndexMapper((byte) 19);
            typeMapper.function = itemTypeFunction;
            typeMapper.items = emailList;
            VarHandle.storeStoreFence();
            EmailRowItem emailRowItem = new EmailRowItem((byte) 2);
            emailRowItem.emails = emailList;
            emailRowItem.folder = this.folder;
            emailRowItem.actionCallback = this.actionCallback;
            VarHandle.storeStoreFence();
            // One slot is added per e-mail, with size taken from the list before the mappers were
            // built.
            listScope.addItems(size, keyMapper, typeMapper, new ComposableSlot(802480018, true, emailRowItem));
            // The detail item appears only when a selection is set and the list is non-empty.
            if ((String) this.selectedState.getValue() != null) {
                DetailItem detailItem = new DetailItem((byte) 1);
                detailItem.scope = this.scope;
                detailItem.resultState = this.resultState;
                detailItem.detailState = this.detailState;
                detailItem.queryState = this.queryState;
                detailItem.optionsState = this.optionsState;
                detailItem.config = this.config;
                detailItem.server = this.server;
                detailItem.loadingState = this.loadingState;
                detailItem.selectedState = this.selectedState;
                detailItem.emails = emailList;
                detailItem.headerState = this.headerState;
                detailItem.sessionState = this.sessionState;
                detailItem.folder = this.folder;
                VarHandle.storeStoreFence();
                ListContentScope.addItem(listScope, null, new ComposableSlot(1739499685, true, detailItem), 3);
            }
        }
        // The footer is added on every path, always last.
        ListContentScope.addItem(listScope, null, BackupRestoreActivityKt.footerItem, 3);
        return VoidResult.INSTANCE;
    }
}
