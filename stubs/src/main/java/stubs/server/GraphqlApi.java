// Stand-in for the app's backend: its GraphQL API, served by graphql-java over the in-memory store
// (Data). The schema (stubs/server/schema.graphqls) covers the fields the app's operations select.
// Most fields are read straight from the seed's nested maps, filtered by their arguments; the
// fields below that compute something (catalogue, love wall, appointments, closet, certificates,
// sign-up) and every mutation have their own fetcher.
package stubs.server;

import static stubs.server.Data.find;
import static stubs.server.Data.list;
import static stubs.server.Data.map;
import static stubs.server.Data.maps;
import static stubs.server.Data.obj;
import static stubs.server.Data.same;
import static stubs.server.Data.str;
import static stubs.server.Data.truthy;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLException;
import graphql.ParseAndValidate;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import graphql.validation.rules.NoUnusedVariables;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

final class GraphqlApi {
    /** Where the mailed links point: the app's site, whose links the app's manifest gives LoginActivity. */
    private static final String LINK_BASE = "https://app.example";
    private static final Set<String> PAGING = Set.of("page", "itemsPerPage", "cursor", "limit", "size", "scaleFactor");
    private final Data d;
    private final GraphQL graphql;
    @SuppressWarnings("rawtypes")
    private final Map<String, Map<String, DataFetcher>> fetchers = new HashMap<>();
    private final Random random = new Random();

    GraphqlApi(Data d) {
        this.d = d;
        wireQueries();
        wireComputedFields();
        wireMutations();
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring().wiringFactory(new WiringFactory() {
            @Override
            public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
                return GraphqlApi.this::generic;
            }

            @Override
            public boolean providesTypeResolver(InterfaceWiringEnvironment env) {
                return true;
            }

            @Override
            public TypeResolver getTypeResolver(InterfaceWiringEnvironment env) {
                return GraphqlApi::resolveType;
            }

            @Override
            public boolean providesTypeResolver(UnionWiringEnvironment env) {
                return true;
            }

            @Override
            public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
                return GraphqlApi::resolveType;
            }
        });
        for (String s : List.of("DateTime", "URL", "Upload", "Validformat")) w.scalar(passThrough(s));
        fetchers.forEach((type, fs) -> w.type(TypeRuntimeWiring.newTypeWiring(type).dataFetchers(fs)));
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(Data.resource("schema.graphqls")), w.build())).build();
    }

    /** Runs one request as the user the bearer token belongs to; a token never issued (or expired) is refused. */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String token) {
        synchronized (d) {
            if (token != null && !token.isEmpty() && !d.tokens.containsKey(token)) {
                return Map.of("errors", List.of(Map.of("message", "UNAUTHENTICATED", "extensions", Map.of("code", "UNAUTHENTICATED"))));
            }
            // One of the app's documents declares variables it never uses; that is accepted here.
            Predicate<Class<?>> rules = rule -> rule != NoUnusedVariables.class;
            // Every default validation rule runs here except NoUnusedVariables. An operation that
            // declares a variable it never uses therefore executes in this stub, whereas
            // graphql-java with its default rules rejects such a document before execution, as the
            // GraphQL specification's "All Variables Used" rule requires.
            ExecutionInput in = ExecutionInput.newExecutionInput(query)
                    .operationName(operationName)
                    .variables(variables == null ? Map.of() : variables)
                    .root(d.root)
                    .graphQLContext(Map.of("user", d.userForToken(token),
                            ParseAndValidate.INTERNAL_VALIDATION_PREDICATE_HINT, rules))
                    .build();
            return graphql.execute(in).toSpecification();
        }
    }

    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            @SuppressWarnings("deprecation")
            public Object serialize(Object o) {
                return o;
            }

            @Override
            @SuppressWarnings("deprecation")
            public Object parseValue(Object o) {
                return o;
            }

            @Override
            @SuppressWarnings("deprecation")
            public Object parseLiteral(Object o) {
                return o instanceof graphql.language.StringValue s ? s.getValue() : o;
            }
        }).build();
    }

    private static GraphQLObjectType resolveType(graphql.TypeResolutionEnvironment env) {
        Object o = env.getObject();
        Object name = o instanceof Map<?, ?> m ? m.get("__typename") : null;
        if (name != null) return env.getSchema().getObjectType(String.valueOf(name));
        GraphQLType abstractType = GraphQLTypeUtil.unwrapAll(env.getFieldType());
        List<GraphQLObjectType> impls = env.getSchema().getImplementations((graphql.schema.GraphQLInterfaceType) abstractType);
        return impls.get(0);
    }

    private void on(String type, String field, DataFetcher<?> f) {
        fetchers.computeIfAbsent(type, k -> new HashMap<>()).put(field, f);
    }

    private void on(List<String> types, String field, DataFetcher<?> f) {
        for (String t : types) on(t, field, f);
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Map<String, Object> arg(DataFetchingEnvironment env, String name) {
        Object v = env.getArgument(name);
        return v instanceof Map ? map(v) : new HashMap<>();
    }

    // ---- generic reading of the seed

    /**
     * Reads the field of the same name from the parent map (the seed's root for root fields).
     * A list is filtered by the field's arguments: an argument keeps the entries whose key of the
     * same name (singular for a list argument, "id" for "uuids") matches; entries without any such
     * key are fallbacks, kept only when no entry names one. page/itemsPerPage page the list. A
     * field that is not a list takes the first matching entry, and a scalar field takes that
     * entry's "value". Image URL lists are built from a stored URL and the requested sizes.
     */
    private Object generic(DataFetchingEnvironment env) {
        Object source = env.getSource();
        Object v = source instanceof Map<?, ?> m ? m.get(env.getField().getName()) : null;
        GraphQLType type = GraphQLTypeUtil.unwrapNonNull(env.getFieldType());
        GraphQLNamedType inner = (GraphQLNamedType) GraphQLTypeUtil.unwrapAll(type);
        if (inner.getName().equals("PictureSizeUrl") && v instanceof String url) {
            return sizedUrls(url, env.getArgument("filters"));
        }
        if (v instanceof String s && env.getArgument("size") instanceof Integer size) {
            return sized(s, size * (env.getArgument("scaleFactor") instanceof Integer k && k > 0 ? k : 1));
        }
        Map<String, Object> args = new LinkedHashMap<>();
        flatten(env.getArguments(), args);
        if (v instanceof List<?> l) {
            List<Object> kept = new ArrayList<>();
            for (Object e : l) if (!(e instanceof Map) || matches(map(e), args)) kept.add(e);
            // An entry naming an argument's key beats the fallback entries that name none.
            if (kept.stream().anyMatch(e -> specific(e, args))) kept.removeIf(e -> !specific(e, args));
            if (type instanceof GraphQLList) {
                return page(kept, args.get("page"), args.get("itemsPerPage"));
            }
            if (kept.isEmpty()) return null;
            Object first = kept.get(0);
            return inner instanceof GraphQLScalarType && first instanceof Map ? map(first).get("value") : first;
        }
        return v;
    }

    private static boolean specific(Object entry, Map<String, Object> args) {
        return entry instanceof Map<?, ?> m && args.keySet().stream().anyMatch(k -> !PAGING.contains(k) && m.containsKey(k));
    }

    private static void flatten(Map<String, Object> args, Map<String, Object> out) {
        args.forEach((k, v) -> {
            if (v instanceof Map) flatten(map(v), out);
            else if (v != null) out.put(k, v);
        });
    }

    private static boolean matches(Map<String, Object> entry, Map<String, Object> args) {
        for (Map.Entry<String, Object> a : args.entrySet()) {
            String k = a.getKey();
            if (PAGING.contains(k)) continue;
            if (a.getValue() instanceof List<?> wanted) {
                if (wanted.isEmpty()) continue;
                String key = k.equals("uuids") ? "id" : k.endsWith("s") ? k.substring(0, k.length() - 1) : k;
                if (entry.containsKey(key) && wanted.stream().noneMatch(w -> same(w, entry.get(key)))) return false;
            } else if (entry.containsKey(k) && !same(entry.get(k), a.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static List<Object> page(List<?> all, Object page, Object perPage) {
        if (!(perPage instanceof Integer n) || n <= 0) return new ArrayList<>(all);
        int p = page instanceof Integer i && i > 0 ? i : 1;
        int from = Math.min((p - 1) * n, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + n, all.size())));
    }

    /** A cursor page: the items from the cursor on, and the cursor after them. */
    private static Map<String, Object> cursorPage(List<?> all, Object cursor, Object limit, String itemsKey) {
        int from = Math.min(cursor instanceof Integer c && c > 0 ? c : 0, all.size());
        int to = limit instanceof Integer l && l > 0 ? Math.min(from + l, all.size()) : all.size();
        return obj(itemsKey, new ArrayList<>(all.subList(from, to)), "cursor", to);
    }

    private String sized(String url, Integer size) {
        if (size == null || !url.startsWith(d.base)) return url;
        return url + (url.contains("?") ? "&" : "?") + "w=" + size;
    }

    private List<Map<String, Object>> sizedUrls(String url, Object filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : maps(filters)) {
            Integer size = f.get("size") instanceof Integer s ? s * (f.get("scaleFactor") instanceof Integer k && k > 0 ? k : 1) : null;
            out.add(obj("id", f.getOrDefault("id", "original"), "url", sized(url, size)));
        }
        if (out.isEmpty()) out.add(obj("id", "original", "url", url));
        return out;
    }

    // ---- catalogue

    private static List<Map<String, Object>> skus(Map<String, Object> p) {
        return maps(p.get("skus"));
    }

    private static Map<String, Object> skuInfo(Map<String, Object> sku) {
        return obj("sku", sku.get("sku"), "size", sku.get("size"), "alternativeSize", sku.get("alternativeSize"),
                "isDefaultSize", truthy(sku.get("isDefaultSize")));
    }

    /** Pieces of a SKU in one store, or in all stores when no store is named. */
    private static long stock(Map<String, Object> sku, Object storeCode) {
        Object s = sku.get("stock");
        if (!(s instanceof Map)) return 0;
        long n = 0;
        for (Map.Entry<String, Object> e : map(s).entrySet()) {
            if (storeCode == null || storeCode.equals(e.getKey())) n += ((Number) e.getValue()).longValue();
        }
        return n;
    }

    private static boolean availableIn(Map<String, Object> p, Object storeCode) {
        return skus(p).stream().anyMatch(s -> stock(s, storeCode) > 0);
    }

    private static boolean inLoveWall(Map<String, Object> user, Object stylecolor) {
        return maps(user.get("loveWall")).stream().anyMatch(c ->
                "LoveWallProduct".equals(c.get("__typename")) && same(c.get("stylecolor"), stylecolor));
    }

    /** The product filter of the app's filter screens: gender, material, colour, size, category, text. */
    private static boolean matchesFilter(Map<String, Object> p, Map<String, Object> f) {
        if (f == null) return true;
        if (!anyOf(f.get("genders"), p.get("gender")) || !anyOf(f.get("materials"), p.get("material"))
                || !anyOf(f.get("colors"), p.get("color"))) return false;
        if (f.get("sizes") instanceof List<?> sizes && !sizes.isEmpty()
                && skus(p).stream().noneMatch(s -> sizes.contains(s.get("size")))) return false;
        if (f.get("categoryIds") instanceof List<?> cats && !cats.isEmpty()
                && list(p, "categoryIds").stream().noneMatch(cats::contains)) return false;
        Object text = f.get("fulltext");
        return text == null || String.valueOf(p.get("description")).toLowerCase().contains(String.valueOf(text).toLowerCase());
    }

    private static boolean anyOf(Object wanted, Object value) {
        return !(wanted instanceof List<?> l) || l.isEmpty() || l.contains(value);
    }

    private List<Map<String, Object>> catalogue(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : maps(d.root.get("products"))) if (keep.test(p)) out.add(p);
        return out;
    }

    /** The values the filter screens offer, taken from the given products. */
    private static Map<String, Object> facets(List<Map<String, Object>> products) {
        Set<Object> genders = new TreeSet<>(), colors = new TreeSet<>(), materials = new TreeSet<>(), macro = new TreeSet<>(),
                heels = new TreeSet<>(), metals = new TreeSet<>();
        Set<Object> sizes = new LinkedHashSet<>();
        Map<String, Map<String, Object>> catalogueSizes = new LinkedHashMap<>();
        for (Map<String, Object> p : products) {
            addIfSet(genders, p.get("gender"));
            addIfSet(colors, p.get("color"));
            addIfSet(materials, p.get("material"));
            addIfSet(macro, p.get("macroCategoryId"));
            addIfSet(heels, p.get("heelsHeight"));
            addIfSet(metals, p.get("metalFinishing"));
            for (Map<String, Object> s : skus(p)) {
                sizes.add(s.get("size"));
                catalogueSizes.putIfAbsent(p.get("sizeType") + "/" + s.get("size"), obj("key", p.get("sizeType"), "value", s.get("size")));
            }
        }
        return obj("genders", new ArrayList<>(genders), "colors", new ArrayList<>(colors), "materials", new ArrayList<>(materials),
                "sizes", new ArrayList<>(sizes), "macroCategoryIds", new ArrayList<>(macro), "heelsHeights", new ArrayList<>(heels),
                "metalFinishing", new ArrayList<>(metals), "catalogueSizes", new ArrayList<>(catalogueSizes.values()));
    }

    private static void addIfSet(Set<Object> set, Object v) {
        if (v != null) set.add(v);
    }

    private List<Map<String, Object>> newArrivals(Map<String, Object> filters) {
        Object store = filters.get("storeCode");
        Map<String, Object> pf = filters.get("productFilter") instanceof Map ? map(filters.get("productFilter")) : null;
        return catalogue(p -> truthy(p.get("newArrival")) && availableIn(p, store) && matchesFilter(p, pf));
    }

    private static Map<String, Object> price(Map<String, Object> p, Object store) {
        Object byStore = store == null ? null : map(p.getOrDefault("prices", Map.of())).get(String.valueOf(store));
        Object base = byStore != null ? byStore : p.get("price");
        if (!(base instanceof Map)) return null;
        Map<String, Object> out = new LinkedHashMap<>(map(base));
        out.put("__typename", "GenericPrice");
        return out;
    }

    private Map<String, Object> productOfSku(Object sku) {
        for (Map<String, Object> p : maps(d.root.get("products"))) {
            Map<String, Object> s = find(p.get("skus"), "sku", sku);
            if (s != null) return obj("product", p, "skuInfo", skuInfo(s));
        }
        return null;
    }

    private static final List<String> PRODUCTS = List.of("Product", "Product_", "ProductRetail");

    private void wireComputedFields() {
        on(PRODUCTS, "isInLoveWall", env -> inLoveWall(user(env), src(env).get("stylecolor")));
        on(List.of("Product", "Product_"), "skuSizes", env -> skus(src(env)).stream().map(GraphqlApi::skuInfo).toList());
        on(List.of("Product", "Product_"), "sizeList", env -> skus(src(env)).stream().map(s -> s.get("size")).toList());
        on("Product_", "skus", env -> skus(src(env)).stream().map(s -> s.get("sku")).toList());
        on("Product", "variations", env -> catalogue(p -> same(p.get("model"), src(env).get("model"))
                && !same(p.get("stylecolor"), src(env).get("stylecolor"))));
        on("Product", "suggestions", env -> d.products(src(env).get("suggestions")));
        on("Product", "skuAvailabilities", env -> {
            Object size = env.getArgument("size"), store = env.getArgument("store");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : skus(src(env))) {
                if (size != null && !same(size, s.get("size"))) continue;
                List<Map<String, Object>> av = new ArrayList<>();
                for (String code : map(s.getOrDefault("stock", Map.of())).keySet()) {
                    if (store == null || store.equals(code)) av.add(obj("store", d.store(code), "availability", stock(s, code)));
                }
                if (truthy(env.getArgument("isAvailable")) && stock(s, store) <= 0) continue;
                out.add(obj("skuInfo", skuInfo(s), "availabilities", av));
            }
            return out;
        });
        on("Product_", "skusAvailabilities", env -> {
            List<?> stores = env.getArgument("stores");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : skus(src(env))) {
                long n = stores == null ? stock(s, null) : stores.stream().mapToLong(c -> stock(s, c)).sum();
                if (!truthy(env.getArgument("isAvailable")) || n > 0) out.add(obj("skuInfo", skuInfo(s)));
            }
            return out;
        });
        on("ProductRetail", "skusInventory", env -> {
            Map<String, Object> p = src(env);
            Map<String, Object> mySize = find(user(env).get("sizes"), "type", p.get("sizeType"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : skus(p)) {
                out.add(obj("sku", s.get("sku"), "size", s.get("size"), "localizedSize", s.getOrDefault("localizedSize", s.get("size")),
                        "isPreferredSize", mySize != null && same(mySize.get("value"), s.get("size")),
                        "cta", s.getOrDefault("cta", p.get("cta")), "stock", s.get("stock")));
            }
            return out;
        });
        on("SkuInventory", "isAvailable", env -> stock(src(env), env.getArgument("store")) > 0);
        on("Product", "pricesBySkus", env -> {
            Map<String, Object> p = src(env);
            Set<Object> stores = new LinkedHashSet<>();
            if (env.getArgument("stores") instanceof List<?> l) stores.addAll(l);
            if (env.getArgument("store") != null) stores.add(env.getArgument("store"));
            if (stores.isEmpty()) stores.addAll(map(p.getOrDefault("prices", Map.of())).keySet());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : skus(p)) {
                if (env.getArgument("size") != null && !same(env.getArgument("size"), s.get("size"))) continue;
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Object code : stores) {
                    Object pr = map(p.getOrDefault("prices", Map.of())).get(String.valueOf(code));
                    if (pr instanceof Map) {
                        Map<String, Object> sp = new LinkedHashMap<>(map(pr));
                        sp.put("__typename", "StorePrice");
                        sp.put("store", d.store(code));
                        prices.add(sp);
                    }
                }
                out.add(obj("skuInfo", skuInfo(s), "prices", prices));
            }
            return out;
        });
        on("ProductRetail", "price", env -> price(src(env), env.getArgument("store")));

        // The size guide screens send "" for a filter they leave open (no size type, no country).
        // A guide holds its gender's tables, one per size type: a size type keeps the guides that
        // have its table, with that table alone (the screens read the first one).
        on("Config", "sizeGuide", env -> {
            Object type = arg(env, "filter").get("sizeType");
            return maps(src(env).get("sizeGuide")).stream().filter(g -> arg(env, "filter").entrySet().stream()
                    .allMatch(f -> f.getValue() == null || "".equals(f.getValue()) || !g.containsKey(f.getKey()) || same(f.getValue(), g.get(f.getKey()))))
                    .map(g -> type == null || "".equals(type) ? g : obj("id", g.get("id"), "gender", g.get("gender"),
                            "sizesByTypes", maps(g.get("sizesByTypes")).stream().filter(t -> same(type, t.get("type"))).toList()))
                    .filter(g -> !maps(g.get("sizesByTypes")).isEmpty())
                    .toList();
        });

        on("Store", "isMyStore", env -> same(user(env).get("preferredStoreCode"), src(env).get("jdacode")));
        on("Store", "preferred", env -> same(user(env).get("preferredStoreCode"), src(env).get("jdacode")));
        on("Store", "isOpenNow", env -> isOpen(src(env),
                LocalDateTime.now(ZoneId.of(String.valueOf(src(env).getOrDefault("timeZone", "UTC"))))));
        on("Store", "saleAssociates", env -> maps(src(env).get("saleAssociates")).stream()
                .filter(sa -> !truthy(env.getArgument("preferred")) || same(sa.get("saCode"), user(env).get("stylistSaCode"))).toList());
        on("SalesAssociate", "isMyStylist", env -> same(src(env).get("saCode"), user(env).get("stylistSaCode")));
        on("SalesAssociate", "preferred", env -> same(src(env).get("saCode"), user(env).get("stylistSaCode")));

        on("User", "preferredStore", env -> d.store(src(env).get("preferredStoreCode")));
        on("User", "countNotifications", env -> maps(src(env).get("notifications")).stream()
                .filter(n -> env.getArgument("new") == null || same(truthy(n.get("isNew")), env.getArgument("new")))
                .filter(n -> env.getArgument("type") == null || same(n.get("type"), env.getArgument("type"))).count());

        on("Task", "store", env -> d.store(src(env).get("storeCode")));
        on("Task", "sa", env -> d.salesAssociate(src(env).get("saCode")));
        on("Task", "past", env -> isPast(src(env).get("appointmentDate")));
        on("Task", "productsToTryOn", env -> list(src(env), "skus").stream().map(this::productOfSku).filter(x -> x != null).toList());
        on("Task", "hasNotificationUnread", env -> maps(user(env).get("notifications")).stream().anyMatch(n ->
                truthy(n.get("isNew")) && "APPOINTMENT".equals(n.get("type"))
                        && maps(n.get("customData")).stream().anyMatch(c -> same(c.get("value"), src(env).get("id")))));

        on("Purchase", "productV2", env -> d.product(src(env).get("stylecolor")));
        on("LoveWallProduct", "product", env -> d.product(src(env).get("stylecolor")));
        on("LoveWallProduct", "productV2", env -> d.product(src(env).get("stylecolor")));
        on("CertificateData", "product", env -> d.product(src(env).get("stylecolor")));
        on("CertificateData", "isMine", env -> same(src(env).get("clientId"), user(env).get("id")));
        on("NfcData", "product", env -> d.product(src(env).get("stylecolor")));
        on("CustomerLook", "products", env -> d.products(src(env).get("stylecolors")));
        on("Look", "products", env -> d.products(src(env).get("stylecolors")));
        on("Look", "countProducts", env -> list(src(env), "stylecolors").size());
        on("Look", "isInLoveWall", env -> maps(user(env).get("loveWall")).stream().anyMatch(c -> same(c.get("lookId"), src(env).get("id"))));
        on("PicturesCollectionItem", "isInLoveWall", env -> maps(user(env).get("loveWall")).stream()
                .anyMatch(c -> same(c.get("pictureId"), src(env).get("id"))));
        on("Lookbook", "suggested", env -> list(src(env), "suggested").stream()
                .map(id -> find(d.root.get("lookbooks"), "id", id)).filter(x -> x != null).toList());
        on("TrunkshowLook", "isMyFavourite", env -> maps(user(env).get("favouriteLooks")).stream()
                .anyMatch(f -> same(f.get("lookId"), src(env).get("id")) && same(f.get("eventCode"), src(env).get("eventCode"))));
    }

    private static boolean isPast(Object date) {
        return date != null && String.valueOf(date).compareTo(Data.now()) < 0;
    }

    /** Open when today's entry of the opening hours is open and the time falls between from and to. */
    private static boolean isOpen(Map<String, Object> store, LocalDateTime now) {
        DayOfWeek day = now.getDayOfWeek();
        for (Map<String, Object> h : maps(store.get("hours"))) {
            if (!day.name().equalsIgnoreCase(str(h.get("dayOfWeek")))) continue;
            if (!truthy(h.get("isOpen")) || h.get("from") == null || h.get("to") == null) return false;
            LocalTime t = now.toLocalTime();
            return !t.isBefore(LocalTime.parse(str(h.get("from")))) && t.isBefore(LocalTime.parse(str(h.get("to"))));
        }
        return false;
    }

    private static double distanceKm(Object lat1, Object lon1, Object lat2, Object lon2) {
        double a1 = Math.toRadians(((Number) lat1).doubleValue()), a2 = Math.toRadians(((Number) lat2).doubleValue());
        double dl = Math.toRadians(((Number) lon2).doubleValue() - ((Number) lon1).doubleValue());
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    // ---- root queries

    private void wireQueries() {
        on("Query", "user", env -> {
            Map<String, Object> other = find(d.root.get("users"), "id", env.getArgument("clientId"));
            return other != null ? other : user(env);
        });
        on("Query", "getAvailableSections", env -> user(env).get("availableSections"));
        on("Query", "storeByCode", env -> d.store(env.getArgument("code")));
        on("Query", "stores", env -> {
            Map<String, Object> a = env.getArguments();
            Object lat = a.get("latitudeUser"), lon = a.get("longitudeUser");
            Object cLat = a.get("latitudeCenter") != null ? a.get("latitudeCenter") : lat;
            Object cLon = a.get("longitudeCenter") != null ? a.get("longitudeCenter") : lon;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : maps(d.root.get("stores"))) {
                boolean country = sameText(a.get("country"), s.get("country")) || sameText(a.get("country"), s.get("countryISO"));
                if (!country || !sameText(a.get("city"), s.get("city"))
                        || !sameText(a.get("countryISO"), s.get("countryISO"))) continue;
                if (truthy(a.get("excludeOutletStores")) && truthy(s.get("outlet"))) continue;
                if (truthy(a.get("showOnlyStoresInRegion")) && !same(s.get("regionCode"), user(env).get("regionCode"))) continue;
                if (a.get("radius") instanceof Number r && cLat != null && cLon != null
                        && distanceKm(cLat, cLon, s.get("latitude"), s.get("longitude")) > r.doubleValue()) continue;
                Map<String, Object> copy = new LinkedHashMap<>(s);
                copy.put("distanceFromUser", lat == null || lon == null ? null : distanceKm(lat, lon, s.get("latitude"), s.get("longitude")));
                out.add(copy);
            }
            if (lat != null && lon != null) out.sort(Comparator.comparingDouble(s -> (Double) s.get("distanceFromUser")));
            return out;
        });
        on("Query", "salesAssociatesByStore", env -> {
            Map<String, Object> s = d.store(env.getArgument("storeCode"));
            return s == null ? List.of() : s.get("saleAssociates");
        });
        on("Query", "salesAssociateDetails", env -> d.salesAssociate(env.getArgument("saCode")));

        on("Query", "productByStylecolor", env -> d.product(env.getArgument("stylecolor")));
        on("Query", "productByStylecolorV2", env -> d.product(env.getArgument("stylecolor")));
        on("Query", "productsByStylecolors", env -> d.products(env.getArgument("stylecolors")));
        on("Query", "productsByStylecolorsV2", env -> d.products(env.getArgument("stylecolors")));
        on("Query", "availableProducts", env -> {
            Map<String, Object> f = arg(env, "filters");
            Map<String, Object> pf = f.get("productFilter") instanceof Map ? map(f.get("productFilter")) : null;
            return cursorPage(catalogue(p -> availableIn(p, f.get("storeCode")) && matchesFilter(p, pf)), f.get("cursor"), f.get("limit"), "products");
        });
        on("Query", "getNewArrivals", env -> {
            Map<String, Object> f = arg(env, "filters");
            return cursorPage(newArrivals(f), f.get("cursor"), f.get("limit"), "contents");
        });
        on("Query", "countNewArrivals", env -> newArrivals(arg(env, "filters")).size());
        on("Query", "getNewArrivalsFilterMap", env -> facets(newArrivals(arg(env, "filters"))));
        on("Query", "productFilterValues", env -> facets(catalogue(p -> matchesFilter(p, arg(env, "filter")))));
        on("Query", "catalogue", env -> {
            Map<String, Object> f = arg(env, "filter");
            List<Map<String, Object>> all = catalogue(p -> matchesFilter(p, f));
            return obj("contents", cursorPage(all, env.getArgument("cursor"), env.getArgument("limit"), "contents").get("contents"));
        });
        on("Query", "plpProducts", env -> {
            Map<String, Object> params = arg(env, "params");
            List<Map<String, Object>> all = plp(params);
            Object rule = params.get("sortingRuleName");
            if ("price-asc".equals(rule) || "price-desc".equals(rule)) {
                all.sort(Comparator.comparingDouble(p -> ((Number) map(p.get("price")).get("value")).doubleValue()));
                if ("price-desc".equals(rule)) java.util.Collections.reverse(all);
            }
            return cursorPage(all, params.get("cursor"), params.get("limit"), "items").get("items");
        });
        on("Query", "getProductFilters", env -> {
            Map<String, Object> params = arg(env, "params");
            List<Map<String, Object>> products = plp(params);
            List<Map<String, Object>> filters = new ArrayList<>();
            int position = 0;
            for (Map<String, Object> attr : maps(d.root.get("plpFilterAttributes"))) {
                String id = str(attr.get("id"));
                Map<Object, Integer> counts = new java.util.TreeMap<>();
                for (Map<String, Object> p : products) {
                    Set<Object> values = new LinkedHashSet<>();
                    if (id.equals("size")) skus(p).forEach(s -> values.add(s.get("size")));
                    else if (p.get(id) != null) values.add(p.get(id));
                    values.forEach(v -> counts.merge(v, 1, Integer::sum));
                }
                List<Map<String, Object>> options = new ArrayList<>();
                counts.forEach((v, n) -> options.add(obj("id", str(v), "optionName", str(v), "presentationId", str(v),
                        "position", options.size() + 1, "productCount", n)));
                filters.add(obj("id", id, "attributeId", id, "filterName", attr.get("filterName"), "position", ++position, "options", options));
            }
            return obj("productCount", products.size(), "filters", filters);
        });
        on("Query", "getEligibleProducts", env -> catalogue(p -> same(p.get("tenthLifeCategory"), arg(env, "options").get("categoryName"))));

        on("Query", "getLoveWall", env -> {
            Map<String, Object> f = arg(env, "filter");
            Map<String, Object> cf = f.get("contentFilter") instanceof Map ? map(f.get("contentFilter")) : Map.of();
            Map<String, Object> pf = cf.get("productsFilter") instanceof Map ? map(cf.get("productsFilter")) : null;
            String wanted = cf.get("contentType") == null ? null : Map.of("PRODUCT", "LoveWallProduct", "IMAGE", "LoveWallImage",
                    "AD_CAMPAIGN_PICTURES", "LoveWallAdCampaignPicture").get(str(cf.get("contentType")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(user(env).get("loveWall"))) {
                if (wanted != null && !wanted.equals(c.get("__typename"))) continue;
                if (pf != null && "LoveWallProduct".equals(c.get("__typename"))) {
                    Map<String, Object> p = d.product(c.get("stylecolor"));
                    if (p == null || !matchesFilter(p, pf)) continue;
                }
                // the products filter narrows products only; other contents are narrowed by contentType
                items.add(c);
            }
            return cursorPage(items, f.get("cursor"), f.get("limit"), "contents");
        });
        on("Query", "getSaleAssociateLoveWall", env -> {
            Map<String, Object> f = arg(env, "filter");
            Map<String, Object> sa = d.salesAssociate(f.get("saCode"));
            return cursorPage(sa == null ? List.of() : newestFirst(sa.get("loveWall")), f.get("cursor"), f.get("limit"), "contents");
        });
        on("Query", "countLoveWallContents", env -> list(user(env), "loveWall").size());
        on("Query", "availableLoveWallProducts", env -> {
            Map<String, Object> f = arg(env, "filters");
            Map<String, Object> pf = f.get("productFilter") instanceof Map ? map(f.get("productFilter")) : null;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(user(env).get("loveWall"))) {
                Map<String, Object> p = "LoveWallProduct".equals(c.get("__typename")) ? d.product(c.get("stylecolor")) : null;
                if (p != null && availableIn(p, f.get("storeCode")) && matchesFilter(p, pf)) items.add(obj("source", c.get("source"), "product", p));
            }
            return cursorPage(items, f.get("cursor"), f.get("limit"), "contents");
        });

        on("Query", "tasks", env -> {
            Map<String, Object> f = arg(env, "filter");
            return page(tasks(user(env), f), f.get("page"), f.get("itemsPerPage"));
        });
        on("Query", "countTasks", env -> tasks(user(env), arg(env, "filter")).size());
        on("Query", "task", env -> find(user(env).get("tasks"), "id", env.getArgument("id")));

        on("Query", "tickets", env -> page(tickets(user(env), arg(env, "options")), env.getArgument("page"), env.getArgument("itemsPerPage")));
        on("Query", "countTicketsProducts", env -> tickets(user(env), Map.of()).stream().mapToInt(t -> list(t, "purchases").size()).sum());

        on("Query", "getCustomerLooks", env -> page(list(user(env), "customerLooks"),
                arg(env, "filters").get("page"), arg(env, "filters").get("itemsPerPage")));
        on("Query", "getCustomerLook", env -> find(user(env).get("customerLooks"), "customerLookId", env.getArgument("customerLookId")));
        on("Query", "countCustomerLooks", env -> list(user(env), "customerLooks").size());

        on("Query", "getMyCertificates", env -> user(env).get("certificates"));
        on("Query", "getProductCertificate", env -> certificate(env.getArgument("productUid")));
        on("Query", "getNfcData", env -> find(d.root.get("nfcTags"), "nfcToken", env.getArgument("nfcToken")));
        on("Query", "getShareCertificateLink", env -> d.base + "/certificates/" + env.getArgument("productUid"));
        on("Query", "getManualCertificationRequestRecap", env -> {
            Map<String, Object> o = arg(env, "options");
            for (Map<String, Object> r : maps(user(env).get("manualCertificationRequests"))) {
                if (same(r.get("id"), o.get("formUid")) || same(r.get("stylecolor"), o.get("stylecolor"))) return r;
            }
            return null;
        });
        on("Query", "getPendingNotifications", env -> maps(user(env).get("notifications")).stream()
                .filter(n -> truthy(n.get("isNew")) && "DIGITAL_ID_DELETE_CERTIFICATE".equals(n.get("type"))).toList());

        on("Query", "trunkshowRecap", env -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            double total = 0;
            String currency = null;
            for (Map<String, Object> o : maps(user(env).get("trunkshowOrders"))) {
                if (!same(o.get("eventCode"), env.getArgument("eventCode"))) continue;
                Map<String, Object> p = d.product(o.get("stylecolor"));
                Map<String, Object> unit = p == null ? null : price(p, null);
                long qty = ((Number) o.get("quantity")).longValue();
                double value = unit == null ? 0 : ((Number) unit.get("value")).doubleValue() * qty;
                currency = unit == null ? currency : str(unit.get("currency"));
                total += value;
                orders.add(obj("title", p == null ? null : p.get("description"), "stylecolor", o.get("stylecolor"), "size", o.get("size"),
                        "pictureUrl", p == null ? null : map(maps(p.get("pictures")).get(0)).get("url"), "quantity", qty,
                        "price", obj("__typename", "GenericPrice", "currency", currency, "value", value)));
            }
            return obj("orders", orders, "total", obj("__typename", "GenericPrice", "currency", currency == null ? "EUR" : currency, "value", total),
                    "downloadUrl", d.base + "/trunkshow/" + env.getArgument("eventCode") + "/recap");
        });

        on("Query", "checkUpdateDialog", env -> {
            Map<String, Object> v = find(d.root.get("appVersions"), "deviceVendor", env.getArgument("deviceVendor"));
            String current = env.getArgument("currentVersionNumber");
            if (v == null || current == null) return obj("update", false, "hard", false);
            return obj("update", compareVersions(current, str(v.get("latestVersion"))) < 0,
                    "hard", compareVersions(current, str(v.get("minimumVersion"))) < 0);
        });

        // sign-up and account checks
        on("Query", "getTransactionId", env -> {
            String id = java.util.UUID.randomUUID().toString();
            d.transactions.put(id, obj("locale", env.getArgument("locale")));
            return id;
        });
        on("Query", "checkUserExistenceByEmail", env -> d.userByEmail(env.getArgument("email")) != null);
        // A number new to the store, within an open sign-up, gets its confirmation code by SMS.
        on("Query", "checkUserExistenceByPhone", env -> {
            boolean known = maps(d.root.get("users")).stream().anyMatch(u -> maps(u.get("phones")).stream()
                    .anyMatch(p -> same(p.get("prefix"), env.getArgument("phonePrefix")) && same(p.get("number"), env.getArgument("phoneNumber"))));
            Map<String, Object> tx = d.transactions.get(str(env.getArgument("transactionId")));
            if (!known && tx != null) {
                String code = code();
                tx.put("phonePrefix", env.getArgument("phonePrefix"));
                tx.put("phoneNumber", env.getArgument("phoneNumber"));
                tx.put("smsCode", code);
                d.send("sms", env.getArgument("phonePrefix") + " " + env.getArgument("phoneNumber"), "Confirmation code", "code", code);
            }
            return known;
        });
        on("Query", "checkUserStatus", env -> {
            Map<String, Object> u = d.userByEmail(env.getArgument("email"));
            return u == null ? null : u.getOrDefault("status", "ACTIVE");
        });
        on("Query", "hasPendingStatus", env -> {
            Map<String, Object> u = d.userByEmail(env.getArgument("email"));
            return u != null && truthy(u.get("pending"));
        });
    }

    private static boolean sameText(Object wanted, Object value) {
        return wanted == null || (value != null && String.valueOf(wanted).equalsIgnoreCase(String.valueOf(value)));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static List<Map<String, Object>> newestFirst(Object list) {
        List<Map<String, Object>> out = new ArrayList<>(maps(list));
        out.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("addDate"))).reversed());
        return out;
    }

    private List<Map<String, Object>> plp(Map<String, Object> params) {
        Object category = params.get("categoryId");
        return catalogue(p -> {
            if (category != null && !list(p, "categoryIds").contains(category)) return false;
            for (Map<String, Object> f : maps(params.get("filters"))) {
                List<?> wanted = (List<?>) f.get("optionIds");
                String attr = str(f.get("filterId"));
                if (wanted == null || wanted.isEmpty()) continue;
                boolean hit = attr.equals("size") ? skus(p).stream().anyMatch(s -> wanted.contains(str(s.get("size"))))
                        : wanted.contains(str(p.get(attr)));
                if (!hit) return false;
            }
            return true;
        });
    }

    private static List<Map<String, Object>> tasks(Map<String, Object> user, Map<String, Object> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : maps(user.get("tasks"))) {
            if ("ARCHIVED".equals(t.get("status"))) continue; // cancelled appointments are not listed
            if (filter.get("confirmed") != null && !same(truthy(t.get("confirmed")), filter.get("confirmed"))) continue;
            if (filter.get("past") != null && isPast(t.get("appointmentDate")) != truthy(filter.get("past"))) continue;
            out.add(t);
        }
        out.sort(Comparator.comparing(t -> String.valueOf(t.get("appointmentDate"))));
        return out;
    }

    /** The user's visible receipts, newest first; with tenth-life options only the eligible purchases. */
    private List<Map<String, Object>> tickets(Map<String, Object> user, Map<String, Object> options) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : maps(user.get("tickets"))) {
            if (truthy(t.get("hidden"))) continue;
            if (truthy(options.get("tenthLifeEligible")) || options.get("tenthLifeProductCategory") != null) {
                List<Map<String, Object>> kept = new ArrayList<>();
                for (Map<String, Object> pu : maps(t.get("purchases"))) {
                    Map<String, Object> p = d.product(pu.get("stylecolor"));
                    if (truthy(options.get("tenthLifeEligible")) && !truthy(pu.get("tenthLifeEligible"))) continue;
                    if (options.get("tenthLifeProductCategory") != null
                            && (p == null || !same(p.get("tenthLifeCategory"), options.get("tenthLifeProductCategory")))) continue;
                    kept.add(pu);
                }
                if (kept.isEmpty()) continue;
                Map<String, Object> copy = new LinkedHashMap<>(t);
                copy.put("purchases", kept);
                t = copy;
            }
            out.add(t);
        }
        out.sort(Comparator.comparing((Map<String, Object> t) -> String.valueOf(t.get("ticketDate"))).reversed());
        return out;
    }

    private Map<String, Object> certificate(Object productUid) {
        for (Map<String, Object> u : maps(d.root.get("users"))) {
            Map<String, Object> c = find(u.get("certificates"), "productUid", productUid);
            if (c != null) return c;
        }
        return null;
    }

    // ---- mutations

    private void wireMutations() {
        on("Mutation", "addProductToLoveWall", env -> {
            Map<String, Object> u = user(env);
            if (d.product(env.getArgument("stylecolor")) == null) throw new GraphQLException("Unknown product " + env.getArgument("stylecolor"));
            for (Map<String, Object> c : maps(u.get("loveWall"))) {
                if (same(c.get("stylecolor"), env.getArgument("stylecolor"))) return c;
            }
            return addToLoveWall(u, obj("__typename", "LoveWallProduct", "stylecolor", env.getArgument("stylecolor"),
                    "sku", env.getArgument("sku"), "source", env.getArgument("source") == null ? "RETAIL" : env.getArgument("source")));
        });
        on("Mutation", "removeProductFromLoveWall", env -> list(user(env), "loveWall").removeIf(c ->
                "LoveWallProduct".equals(map(c).get("__typename")) && same(map(c).get("stylecolor"), env.getArgument("stylecolor"))));
        on("Mutation", "removeContentFromLoveWall", env -> list(user(env), "loveWall").removeIf(c ->
                same(map(c).get("contentId"), env.getArgument("contentId"))));
        on("Mutation", "addLookToLoveWall", env -> {
            String[] ids = splitIdentifier(env.getArgument("identifier"));
            Map<String, Object> lookbook = find(d.root.get("lookbooks"), "id", ids[0]);
            Map<String, Object> look = lookbook == null ? null : find(lookbook.get("looks"), "id", ids[1]);
            if (look == null) throw new GraphQLException("Unknown look " + env.getArgument("identifier"));
            Map<String, Object> existing = find(user(env).get("loveWall"), "lookId", ids[1]);
            return existing != null ? existing : addToLoveWall(user(env), obj("__typename", "LoveWallLookElement",
                    "lookbookId", ids[0], "lookId", ids[1], "imageURL", look.get("imageURL")));
        });
        on("Mutation", "removeLookFromLoveWall", env -> {
            String[] ids = splitIdentifier(env.getArgument("identifier"));
            return list(user(env), "loveWall").removeIf(c -> same(map(c).get("lookId"), ids[1]) && same(map(c).get("lookbookId"), ids[0]));
        });
        on("Mutation", "addAdCampaignPictureToLoveWall", env -> {
            String[] ids = splitIdentifier(env.getArgument("identifier"));
            Map<String, Object> picture = null;
            for (Map<String, Object> collection : maps(d.root.get("picturesCollections"))) {
                if (picture == null) picture = find(collection.get("pictures"), "id", ids[1]);
            }
            if (picture == null) throw new GraphQLException("Unknown picture " + env.getArgument("identifier"));
            Map<String, Object> existing = find(user(env).get("loveWall"), "pictureId", ids[1]);
            return existing != null ? existing : addToLoveWall(user(env), obj("__typename", "LoveWallAdCampaignPicture",
                    "pictureCollectionId", ids[0], "pictureId", ids[1], "imageURL", picture.get("imageURL")));
        });
        on("Mutation", "removeAdCampaignPictureFromLoveWall", env -> {
            String[] ids = splitIdentifier(env.getArgument("identifier"));
            return list(user(env), "loveWall").removeIf(c -> same(map(c).get("pictureId"), ids[1]));
        });
        on("Mutation", "addImageToLoveWall", env -> addToLoveWall(user(env), obj("__typename", "LoveWallImage",
                "imageURL", requireUpload(env, "image"))));

        on("Mutation", "createCustomerLook", env -> list(user(env), "customerLooks").add(obj("customerLookId", d.newId("CL"),
                "name", env.getArgument("name"), "stylecolors", env.getArgument("stylecolors") == null ? List.of() : env.getArgument("stylecolors"),
                "imageURL", requireUpload(env, "image"))));
        on("Mutation", "updateCustomerLook", env -> {
            Map<String, Object> look = find(user(env).get("customerLooks"), "customerLookId", env.getArgument("customerLookId"));
            if (look == null) return false;
            look.put("name", env.getArgument("name"));
            if (env.getArgument("stylecolors") != null) look.put("stylecolors", env.getArgument("stylecolors"));
            look.put("imageURL", requireUpload(env, "image"));
            return true;
        });
        on("Mutation", "deleteCustomerLook", env -> list(user(env), "customerLooks").removeIf(l ->
                same(map(l).get("customerLookId"), env.getArgument("customerLookId"))));

        on("Mutation", "createTask", env -> {
            Map<String, Object> in = arg(env, "task");
            if (d.store(in.get("storeCode")) == null) throw new GraphQLException("Unknown store " + in.get("storeCode"));
            Map<String, Object> task = obj("id", d.newId("T"), "status", "OPEN", "subject", "Appointment",
                    "appointmentDate", in.get("appointmentDate"), "dueDate", in.get("appointmentDate"), "storeCode", in.get("storeCode"),
                    "saCode", in.get("saCode"), "skus", in.get("skus"), "message", in.get("message"), "confirmed", false);
            list(user(env), "tasks").add(task);
            return task;
        });
        on("Mutation", "updateTask", env -> {
            Map<String, Object> in = arg(env, "task");
            Map<String, Object> task = find(user(env).get("tasks"), "id", in.get("id"));
            if (task == null) throw new GraphQLException("Unknown appointment " + in.get("id"));
            for (String k : List.of("status", "appointmentDate", "saCode", "storeCode", "skus", "message")) {
                if (in.containsKey(k)) task.put(k, in.get(k));
            }
            if (in.containsKey("appointmentDate")) task.put("dueDate", in.get("appointmentDate"));
            return task;
        });
        on("Mutation", "hideTicket", env -> {
            Map<String, Object> t = find(user(env).get("tickets"), "ticketId", env.getArgument("ticketId"));
            if (t != null) t.put("hidden", true);
            return t != null;
        });

        on("Mutation", "markNotificationAsRead", env -> {
            Map<String, Object> n = find(user(env).get("notifications"), "id", env.getArgument("notificationId"));
            if (n != null) n.put("isNew", false);
            return n != null;
        });
        on("Mutation", "markNotificationsAsReadById", env -> {
            List<?> ids = env.getArgument("notificationIds");
            maps(user(env).get("notifications")).stream().filter(n -> ids != null && ids.stream().anyMatch(i -> same(i, n.get("id"))))
                    .forEach(n -> n.put("isNew", false));
            return user(env);
        });
        on("Mutation", "markNotificationsAsReadByCustomData", env -> {
            maps(user(env).get("notifications")).stream()
                    .filter(n -> env.getArgument("type") == null || same(n.get("type"), env.getArgument("type")))
                    .filter(n -> env.getArgument("key") == null || maps(n.get("customData")).stream()
                            .anyMatch(c -> same(c.get("value"), env.getArgument("key")) || same(c.get("key"), env.getArgument("key"))))
                    .forEach(n -> n.put("isNew", false));
            return user(env);
        });
        on("Mutation", "markChatMessageNotificationsAsRead", env -> {
            maps(user(env).get("notifications")).stream().filter(n -> "SA_CHAT".equals(n.get("type"))).forEach(n -> n.put("isNew", false));
            return user(env);
        });

        on("Mutation", "updateUser", env -> {
            Map<String, Object> u = user(env);
            Map<String, String> names = Map.of("notificationsOn", "notificationsActive", "notificationsEmailOn", "notificationsEmailActive",
                    "notificationsSMSOn", "notificationsSMSActive");
            if (env.containsArgument("preferredStoreCode") && env.getArgument("preferredStoreCode") != null
                    && d.store(env.getArgument("preferredStoreCode")) == null) {
                throw new GraphQLException("Unknown store " + env.getArgument("preferredStoreCode"));
            }
            env.getArguments().forEach((k, v) -> {
                if (k.equals("emails")) {
                    v = maps(v).stream().map(e -> obj("address", e.get("address"), "primary", truthy(e.get("primary")),
                            "typology", e.get("typology"), "registrationEmail", same(e.get("address"), u.get("email")))).toList();
                }
                u.put(names.getOrDefault(k, k), v);
            });
            u.put("updateDate", Data.now());
            return true;
        });
        on("Mutation", "updateUserSizes", env -> {
            user(env).put("sizes", env.getArgument("sizes"));
            return true;
        });
        on("Mutation", "saveAppLanguage", env -> {
            user(env).put("appLanguage", env.getArgument("language"));
            return true;
        });
        on("Mutation", "updateLegal", env -> {
            user(env).put("policyFlags", env.getArgument("policyFlags"));
            return true;
        });
        on("Mutation", "uploadProfilePhoto", env -> {
            String url = requireUpload(env, "photo");
            user(env).put("profilePhotoPresignedUrl", url);
            return url;
        });
        on("Mutation", "registerUserDevice", env -> {
            list(user(env), "devices").removeIf(x -> same(map(x).get("deviceToken"), env.getArgument("deviceToken")));
            return list(user(env), "devices").add(obj("deviceToken", env.getArgument("deviceToken"), "deviceVendor", env.getArgument("deviceVendor")));
        });
        on("Mutation", "removeUserDevice", env -> list(user(env), "devices").removeIf(x -> same(map(x).get("deviceToken"), env.getArgument("deviceToken"))));
        on("Mutation", "triggerUserLogin", env -> {
            user(env).put("lastLoginDevice", env.getArgument("deviceID"));
            user(env).put("lastLoginDate", Data.now());
            return true;
        });
        on("Mutation", "addFavouriteLook", env -> {
            if (find(d.root.get("trunkshowLooks"), "id", env.getArgument("lookId")) == null) return false;
            list(user(env), "favouriteLooks").removeIf(f -> same(map(f).get("lookId"), env.getArgument("lookId")));
            return list(user(env), "favouriteLooks").add(obj("eventCode", env.getArgument("eventCode"), "lookId", env.getArgument("lookId")));
        });
        on("Mutation", "removeFavouriteLook", env -> list(user(env), "favouriteLooks").removeIf(f ->
                same(map(f).get("lookId"), env.getArgument("lookId")) && same(map(f).get("eventCode"), env.getArgument("eventCode"))));

        on("Mutation", "getOrCreateCertificateByNfc", env -> {
            Map<String, Object> tag = find(d.root.get("nfcTags"), "nfcToken", env.getArgument("nfcToken"));
            if (tag == null) throw new GraphQLException("Unknown NFC tag");
            Map<String, Object> existing = certificate(tag.get("uid"));
            if (existing != null) return existing;
            Map<String, Object> u = user(env);
            Map<String, Object> cert = obj("id", d.newId("C"), "productUid", tag.get("uid"), "transactionId", d.newId("TX"),
                    "clientId", u.get("id"), "createdAt", Data.now(), "sku", tag.get("sku"), "stylecolor", tag.get("stylecolor"),
                    "justCreated", false, "history", new ArrayList<>(List.of(obj("date", Data.now(), "eventType", "PRODUCT_CERTIFIED"))));
            list(u, "certificates").add(cert);
            Map<String, Object> answer = new LinkedHashMap<>(cert);
            answer.put("justCreated", true);
            return answer;
        });
        on("Mutation", "shareCertificate", env -> {
            Map<String, Object> in = arg(env, "shareCertificateInput");
            if (certificate(in.get("productUid")) == null) throw new GraphQLException("Unknown certificate " + in.get("productUid"));
            String link = d.base + "/certificates/" + in.get("productUid");
            d.send("email", str(in.get("receiverEmail")), "Certificate shared", "link", link, "attachment", d.saveUpload(env.getArgument("file")));
            return link;
        });
        on("Mutation", "storeManualCertificationRequest", env -> {
            Map<String, Object> in = new LinkedHashMap<>(arg(env, "manualCertificationInput"));
            List<Map<String, Object>> proofs = new ArrayList<>();
            if (env.getArgument("files") instanceof List<?> files) for (Object f : files) {
                if (f instanceof Data.Upload up) {
                    proofs.add(obj("url", d.saveUpload(up), "fileName", up.name(), "isImage", String.valueOf(up.contentType()).startsWith("image/")));
                }
            }
            in.put("id", d.newId("MC"));
            in.put("customerId", user(env).get("id"));
            in.put("dateOfCreation", Data.now());
            in.put("proofOfPurchases", proofs);
            list(user(env), "manualCertificationRequests").add(in);
            return in;
        });

        // sign-up, password and account flows
        on("Mutation", "sendConfirmationEmail", env -> {
            Map<String, Object> tx = transaction(env);
            String code = code();
            tx.put("email", env.getArgument("email"));
            tx.put("emailCode", code);
            d.send("email", env.getArgument("email"), "Confirmation code", "code", code,
                    "link", LINK_BASE + "/confirmationmail?token=" + code);
            return true;
        });
        on("Mutation", "verifyEmailCode", env -> {
            Map<String, Object> tx = transaction(env);
            if (!same(tx.get("emailCode"), env.getArgument("token"))) throw new GraphQLException("Wrong confirmation code");
            tx.put("emailVerified", true);
            return prefill(d.userByEmail(tx.get("email")), obj("emails", List.of(obj("address", tx.get("email"), "primary", true,
                    "registrationEmail", true))));
        });
        on("Mutation", "sendSmsConfirmationCode", env -> {
            Map<String, Object> tx = transaction(env);
            String code = code();
            tx.put("phonePrefix", env.getArgument("phonePrefix"));
            tx.put("phoneNumber", env.getArgument("phoneNumber"));
            tx.put("smsCode", code);
            d.send("sms", env.getArgument("phonePrefix") + " " + env.getArgument("phoneNumber"), "Confirmation code", "code", code);
            return true;
        });
        on("Mutation", "verifySmsCode", env -> {
            Map<String, Object> tx = transaction(env);
            if (!same(tx.get("smsCode"), env.getArgument("code"))) throw new GraphQLException("Wrong confirmation code");
            tx.put("phoneVerified", true);
            Map<String, Object> known = null;
            for (Map<String, Object> u : maps(d.root.get("users"))) {
                if (find(u.get("phones"), "number", tx.get("phoneNumber")) != null) known = u;
            }
            return prefill(known, obj("country", env.getArgument("country"), "emails", List.of()));
        });
        on("Mutation", "registerUser", env -> {
            Map<String, Object> a = env.getArguments();
            transaction(env);
            if (d.userByEmail(a.get("email")) != null) throw new GraphQLException("User already registered");
            if (!same(a.get("password"), a.get("confirmedPassword"))) throw new GraphQLException("Passwords do not match");
            checkPasswordPolicy(str(a.get("password")), str(a.get("email")));
            Map<String, Object> u = obj("id", d.newId("U"), "personContactId", d.newId("PC"), "email", a.get("email"),
                    "password", a.get("password"), "status", "ACTIVE", "firstName", a.get("firstName"), "lastName", a.get("lastName"),
                    "salutation", a.get("salutation"), "country", a.get("country"), "countryISO", a.get("country"), "state", a.get("state"),
                    "policyFlags", a.get("policyFlags"), "appLanguage", a.get("appLanguage"), "updateDate", Data.now(),
                    "emails", new ArrayList<>(List.of(obj("address", a.get("email"), "primary", true, "typology", "PERSONAL", "registrationEmail", true))),
                    "phones", a.get("phoneNumber") == null || str(a.get("phoneNumber")).isBlank() ? new ArrayList<>() : new ArrayList<>(List.of(obj("prefix", a.get("phonePrefix"),
                            "number", a.get("phoneNumber"), "primary", true, "type", "MOBILE"))),
                    "availableSections", d.root.get("defaultAvailableSections"), "notificationsActive", false,
                    "notificationsEmailActive", false, "notificationsSMSActive", false);
            list(d.root, "users").add(u);
            return u.get("id");
        });
        on("Mutation", "triggerResetPassword", env -> {
            Map<String, Object> u = d.userByEmail(env.getArgument("email"));
            if (u == null) return false;
            String token = java.util.UUID.randomUUID().toString();
            d.transactions.put(token, obj("resetEmail", u.get("email")));
            d.send("email", str(u.get("email")), "Reset your password", "token", token,
                    "link", LINK_BASE + "/resetpassword?token=" + token);
            return true;
        });
        on("Mutation", "resetPassword", env -> {
            Map<String, Object> tx = d.transactions.get(str(env.getArgument("token")));
            Map<String, Object> u = tx == null ? null : d.userByEmail(tx.get("resetEmail"));
            if (u == null) return false;
            checkPasswordPolicy(env.getArgument("newPassword"), str(u.get("email")));
            u.put("password", env.getArgument("newPassword"));
            d.transactions.remove(str(env.getArgument("token")));
            return true;
        });
        on("Mutation", "changePassword", env -> {
            Map<String, Object> u = user(env);
            if (!same(u.get("password"), env.getArgument("oldPassword"))) throw new GraphQLException("Wrong password");
            if (!same(env.getArgument("newPassword"), env.getArgument("confirmedNewPassword"))) throw new GraphQLException("Passwords do not match");
            checkPasswordPolicy(env.getArgument("newPassword"), str(u.get("email")));
            u.put("password", env.getArgument("newPassword"));
            return u;
        });
        // The sign-up's password step: whether the password meets the policy for that username.
        on("Mutation", "checkPassword", env -> {
            try {
                checkPasswordPolicy(env.getArgument("password"), env.getArgument("username"));
                return true;
            } catch (GraphQLException e) {
                return false;
            }
        });
    }

    private Map<String, Object> addToLoveWall(Map<String, Object> user, Map<String, Object> content) {
        content.put("contentId", d.newId("LW"));
        content.put("addDate", Data.now());
        list(user, "loveWall").add(content);
        return content;
    }

    private String[] splitIdentifier(Object identifier) {
        String sep = str(map(d.root.get("config")).get("loveWallIdentifierSeparator"));
        String[] parts = String.valueOf(identifier).split(java.util.regex.Pattern.quote(sep), 2);
        if (parts.length < 2) throw new GraphQLException("Bad identifier " + identifier);
        return parts;
    }

    private String requireUpload(DataFetchingEnvironment env, String name) {
        String url = d.saveUpload(env.getArgument(name));
        if (url == null) throw new GraphQLException("Missing file for " + name);
        return url;
    }

    private Map<String, Object> transaction(DataFetchingEnvironment env) {
        Map<String, Object> tx = d.transactions.get(str(env.getArgument("transactionId")));
        if (tx == null) throw new GraphQLException("Unknown transaction");
        return tx;
    }

    private String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** A known user's details, or the details gathered so far for a new one. */
    private static Map<String, Object> prefill(Map<String, Object> known, Map<String, Object> fresh) {
        return known != null ? known : fresh;
    }

    private void checkPasswordPolicy(String password, String email) {
        Map<String, Object> policy = map(map(d.root.get("config")).get("passwordPolicy"));
        String p = password == null ? "" : password;
        long lower = p.chars().filter(Character::isLowerCase).count(), upper = p.chars().filter(Character::isUpperCase).count();
        long digits = p.chars().filter(Character::isDigit).count(), symbols = p.chars().filter(c -> !Character.isLetterOrDigit(c)).count();
        boolean ok = p.length() >= num(policy.get("minLength")) && lower >= num(policy.get("minLowerCase"))
                && upper >= num(policy.get("minUpperCase")) && digits >= num(policy.get("minNumber")) && symbols >= num(policy.get("minSymbol"));
        if (ok && truthy(policy.get("excludeUsername")) && email != null) {
            ok = !p.toLowerCase().contains(email.split("@")[0].toLowerCase());
        }
        if (!ok) throw new GraphQLException("Password does not meet the password policy");
    }

    private static long num(Object o) {
        return o instanceof Number n ? n.longValue() : 0;
    }
}
