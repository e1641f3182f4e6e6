package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firestore's core query: a collection path and filters (plus the ordering, limit
 * and bounds a query carries). The stand-in's store runs the filters and the limit.
 */
public class CoreQuery {
    public final ResourcePathModel path;
    public final String collectionGroup;
    public final List<QueryFilter> filters;
    public final List<OrderBy> explicitOrderBy;
    public final long limit;
    public final LimitType limitType;
    public final Object startAt;
    public final Object endAt;

    public CoreQuery(ResourcePathModel path, String collectionGroup, List<QueryFilter> filters, List<OrderBy> explicitOrderBy,
                     long limit, LimitType limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitOrderBy = explicitOrderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** All documents of the collection at this path, unfiltered and unlimited (limit -1). */
    public static CoreQuery atPath(ResourcePathModel path) {
        return new CoreQuery(path, null, Collections.emptyList(), Collections.emptyList(), -1L, LimitType.LIMIT_TO_FIRST, null, null);
    }

    public boolean isDocumentQuery() {
        return path.length() % 2 == 0 && collectionGroup == null && filters.isEmpty();
    }

    public FieldPathModel inequalityField() {
        for (QueryFilter filter : filters) {
            if (filter instanceof FieldFilter && ((FieldFilter) filter).isInequality()) {
                return ((FieldFilter) filter).getField();
            }
        }
        return null;
    }

    public FieldPathModel firstOrderByField() {
        return explicitOrderBy.isEmpty() ? null : explicitOrderBy.get(0).field;
    }

    /** A document directly in this collection that passes every filter. */
    public boolean matches(DocKey key, ObjectData data) {
        if (key.path.length() != path.length() + 1 || !path.isPrefixOf(key.path)) {
            return false;
        }
        for (QueryFilter filter : filters) {
            if (!filter.matches(key, data)) {
                return false;
            }
        }
        return true;
    }

    public static class OrderBy {
        public final FieldPathModel field;

        public OrderBy(FieldPathModel field) {
            this.field = field;
        }
    }

    public enum LimitType {
        LIMIT_TO_FIRST, LIMIT_TO_LAST
    }
}
