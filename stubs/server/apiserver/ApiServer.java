/*
 * Stand-in for the buyer app's API server (the ".../interface/index.php/tuan/..." endpoints that
 * ApiConfig.BASE_URL points at), which can't be had here. Plain Java 17 over com.sun.net.httpserver:
 * it keeps its state in memory, seeded at start from seed.json beside it (a user, categories,
 * couriers, sellers with fabrics, a demand with offers, orders, addresses, points), decrypts the RSA
 * "body" param with rsa_private_key.b64 (the private half of RsaEncryptor.publicKey), prints the SMS
 * codes it "sends", and serves the seeded pictures (files/) and uploaded files under /files/.
 * Requests of a signed-in user carry "uid" and "token" (RequestHelper); a refusal is an HTTP error
 * status with {"message": "..."}.
 *
 * Start: java stubs/server/apiserver/ApiServer.java [port] (from the project folder; port 18090,
 * -Dapiserver.dir=<folder of seed.json> if started elsewhere).
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;

@SuppressWarnings("unchecked")
public class ApiServer {
	static final String PREFIX = "/interface/index.php/tuan/";
	static final int PAGE = 10;

	final Path dir;
	final String base;
	final PrivateKey key;
	final SecureRandom random = new SecureRandom();
	final List<Map<String, Object>> users, sellers, categories, comments;
	final List<Object> express;
	final Map<String, Object> version;
	final List<Map<String, Object>> feedback = new ArrayList<>();
	final Map<String, Map<String, Object>> fabrics = new HashMap<>();
	final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	long lastTime;
	int nextId = 5000;
	HttpServer server;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("apiserver.port", 18090);
		start(port, Paths.get(System.getProperty("apiserver.dir", "stubs/server")));
	}

	/** Starts the server on localhost:port from the seed in dir; its threads are daemons when the caller's thread is. */
	public static ApiServer start(int port, Path dir) throws Exception {
		ApiServer api = new ApiServer(dir, port);
		api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		api.server.createContext("/", api::serve);
		api.server.setExecutor(Executors.newCachedThreadPool(Thread::new));
		api.server.start();
		System.out.println("API server stand-in: " + api.base + PREFIX);
		return api;
	}

	ApiServer(Path dir, int port) throws Exception {
		this.dir = dir;
		this.base = "http://localhost:" + port;
		byte[] der = Base64.getMimeDecoder().decode(Files.readAllBytes(dir.resolve("rsa_private_key.b64")));
		key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
		Map<String, Object> seed = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("seed.json"), StandardCharsets.UTF_8));
		users = (List<Map<String, Object>>) seed.get("users");
		sellers = (List<Map<String, Object>>) seed.get("sellers");
		categories = (List<Map<String, Object>>) seed.get("categories");
		comments = (List<Map<String, Object>>) seed.get("comments");
		express = (List<Object>) seed.get("express");
		version = (Map<String, Object>) seed.get("version");
		for (Map<String, Object> seller : sellers) {
			for (Map<String, Object> fabric : list(seller, "fabrics")) {
				fabric.put("uid", seller.get("uid"));
				fabric.put("nicname", seller.get("nicname"));
				fabrics.put(str(fabric.get("fid")), fabric);
			}
		}
		for (Map<String, Object> user : users) {
			List<Map<String, Object>> orders = new ArrayList<>();
			for (Map<String, Object> order : list(user, "orders")) {
				Map<String, Object> made = makeOrder(user, str(order.get("seller")), list(order, "items"),
						find(list(user, "addresses"), "aid", order.get("aid")), str(order.get("delivery")), num(order.get("ctime")));
				made.putAll(order);
				made.remove("items");
				orders.add(made);
			}
			user.put("orders", orders);
		}
	}

	void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		try {
			if (path.startsWith("/files/")) {
				serveFile(ex, path.substring("/files/".length()));
				return;
			}
			int status = 200;
			Object reply;
			try {
				if (!path.startsWith(PREFIX)) {
					throw new Refusal(404, "no such endpoint");
				}
				synchronized (this) {
					reply = route(ex.getRequestMethod(), path.substring(PREFIX.length()), params(ex));
				}
			} catch (Refusal e) {
				status = e.status;
				reply = obj("message", e.getMessage());
				System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + e.getMessage());
			} catch (RuntimeException e) {
				status = 500;
				reply = obj("message", String.valueOf(e));
				e.printStackTrace();
			}
			send(ex, status, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	Object route(String method, String route, Map<String, String> p) {
		switch (route) {
			case "user/login": return login(p);
			case "user": return "reset".equals(p.get("type")) ? reset(p) : register(p);
			case "sms": return sms(p);
			case "home": return home(p);
			case "demand": return demand(p);
			case "category": return categories(p);
			case "comment": return p.containsKey("content") ? newComment(p) : comments(p);
			case "fabric": return fabric(p);
			case "order": return p.containsKey("fabrics") ? newOrder(p) : orders(p);
			case "sendsample": return sendSample(p);
			case "pay": return pay(p);
			case "address": return address(method, p);
			case "express": return obj("data", express);
			case "version": return version(p);
			case "feedback": return feedback(p);
			case "needorder/attributeedit": return attributeEdit(p);
			default: throw new Refusal(404, "no such endpoint: " + route);
		}
	}

	// ---- account

	Object login(Map<String, String> p) {
		Map<String, Object> user = find(users, "telnum", need(p, "telnum"));
		if (user == null || !need(p, "password").equals(user.get("password"))) {
			throw new Refusal(401, "wrong phone number or password");
		}
		String token = newToken();
		// one token per signed-in device, so a login elsewhere leaves this one signed in
		((List<Object>) user.computeIfAbsent("tokens", k -> new ArrayList<>())).add(token);
		user.put("cid", p.get("cid"));
		long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		long daydemand = list(user, "demands").stream().filter(d -> num(d.get("ctime")) >= today).count();
		return obj("uid", user.get("uid"), "token", token, "telnum", user.get("telnum"), "nicname", user.get("nicname"),
				"avatar", url(user.get("avatar")), "daydemand", daydemand, "isdemand", list(user, "demands").isEmpty() ? 0 : 1,
				"amount", user.get("amount"));
	}

	Object register(Map<String, String> p) {
		String tel = need(p, "telnum");
		String password = need(p, "password");
		if (find(users, "telnum", tel) != null) {
			throw new Refusal(409, "this phone number is already registered");
		}
		checkCode(tel, need(p, "code"));
		Map<String, Object> user = obj("uid", newId(), "telnum", tel, "password", password, "nicname", "", "avatar", "",
				"amount", 0.0, "coupon", 0, "cid", p.get("cid"));
		for (String name : new String[] {"points", "addresses", "demands", "samples", "orders"}) {
			user.put(name, new ArrayList<>());
		}
		users.add(user);
		smsCodes.remove(tel);
		return obj("uid", user.get("uid"));
	}

	Object reset(Map<String, String> p) {
		String tel = need(p, "telnum");
		String password = need(p, "password");
		checkCode(tel, need(p, "code"));
		if (!password.equals(p.get("password2"))) {
			throw new Refusal(400, "the two passwords differ");
		}
		Map<String, Object> user = find(users, "telnum", tel);
		if (user == null) {
			throw new Refusal(404, "no account has this phone number");
		}
		user.put("password", password);
		user.remove("tokens");
		smsCodes.remove(tel);
		return obj("message", "password reset");
	}

	Object sms(Map<String, String> p) {
		String tel = need(p, "telnum");
		if (!tel.matches("1\\d{10}")) {
			throw new Refusal(400, "not a mobile phone number: " + tel);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(tel, code);
		System.out.println("SMS to " + tel + ": code " + code);
		return obj("message", "code sent");
	}

	void checkCode(String tel, String code) {
		if (!code.equals(smsCodes.get(tel))) {
			throw new Refusal(400, "wrong verification code");
		}
	}

	Object home(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		String type = need(p, "type");
		switch (type) {
			case "wallet":
				long integral = list(user, "points").stream().mapToLong(r -> num(r.get("score"))).sum();
				return obj("amount", user.get("amount"), "coupon", user.get("coupon"), "integral", integral);
			case "password":
				if (!need(p, "oripass").equals(user.get("password"))) {
					throw new Refusal(400, "wrong old password");
				}
				if (!need(p, "password").equals(p.get("password2"))) {
					throw new Refusal(400, "the two passwords differ");
				}
				user.put("password", p.get("password"));
				String token = newToken();
				user.put("tokens", new ArrayList<>(List.of(token)));
				return obj("token", token);
			case "points":
				return obj("points", page(list(user, "points"), "ctime", p, "uptime", "min_uptime"));
			default:
				throw new Refusal(400, "unknown type: " + type);
		}
	}

	Object attributeEdit(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		if (!"0".equals(p.get("type"))) {
			throw new Refusal(400, "unknown type: " + p.get("type"));
		}
		user.put("nicname", need(p, "username"));
		return obj("message", 1);
	}

	Object version(Map<String, String> p) {
		long current = p.containsKey("version") ? lng(p, "version") : 0;
		return obj("latest", current < num(version.get("code")) ? 1 : 0, "version", obj("vname", version.get("vname"),
				"content", version.get("content"), "download", url(version.get("download"))));
	}

	Object feedback(Map<String, String> p) {
		feedback.add(obj("uid", p.get("uid"), "content", need(p, "content"), "ctime", tick()));
		return obj("message", "thank you");
	}

	// ---- demands, fabrics, comments

	Object demand(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		if ("fabricsend".equals(p.get("type"))) {
			return obj("demands", page(samples(user), "suptime", p, "suptime", "min_suptime"));
		}
		if (p.containsKey("did")) {
			Map<String, Object> demand = ownDemand(user, p.get("did"));
			List<Map<String, Object>> offered = new ArrayList<>();
			for (Map<String, Object> offer : list(demand, "offers")) {
				Map<String, Object> product = productOut(fabric(str(offer.get("fid"))));
				product.put("uptime", offer.get("uptime"));
				offered.add(product);
				demand.put("seen", Math.max(num(demand.getOrDefault("seen", 0L)), num(offer.get("uptime"))));
			}
			return obj("fabrics", page(offered, "uptime", p, "uptime", "min_uptime"));
		}
		if (p.containsKey("num")) {
			return newDemand(user, p);
		}
		List<Map<String, Object>> out = list(user, "demands").stream().map(this::demandOut).collect(Collectors.toList());
		return obj("demands", page(out, "uptime", p, "uptime", "min_uptime"));
	}

	Object newDemand(Map<String, Object> user, Map<String, String> p) {
		long now = tick();
		String pics = Stream.of("pics1", "pics2", "pics3").map(p::get).filter(Objects::nonNull).collect(Collectors.joining(","));
		Map<String, Object> demand = obj("id", newId(), "stat", 1, "ctime", now, "uptime", now, "title", p.getOrDefault("title", ""),
				"type", need(p, "type"), "catgid", p.containsKey("catgid") ? lng(p, "catgid") : 0, "num", lng(p, "num"),
				"measure", p.getOrDefault("measure", ""), "composition", p.getOrDefault("composition", ""),
				"yarn", p.getOrDefault("yarn", ""), "weight", p.getOrDefault("weight", ""), "picurl", pics,
				"info", p.getOrDefault("info", ""), "audiourl", p.getOrDefault("audio", ""), "offers", new ArrayList<>());
		list(user, "demands").add(demand);
		return obj("id", demand.get("id"), "uptime", now);
	}

	Map<String, Object> demandOut(Map<String, Object> d) {
		Map<String, Object> out = new LinkedHashMap<>(d);
		out.remove("offers");
		out.put("picurl", url(d.get("picurl")));
		out.put("audiourl", url(d.get("audiourl")));
		// offers in all, and those newer than the buyer's last look at the demand's offers
		out.remove("seen");
		out.put("rmdnum", list(d, "offers").size());
		out.put("messagenum", list(d, "offers").stream().filter(o -> num(o.get("uptime")) > num(d.getOrDefault("seen", 0L))).count());
		return out;
	}

	/** One entry per demand that has samples asked for: the demand's fields and the fabrics sent. */
	List<Map<String, Object>> samples(Map<String, Object> user) {
		Map<String, Map<String, Object>> byDemand = new LinkedHashMap<>();
		for (Map<String, Object> sample : list(user, "samples")) {
			Map<String, Object> d = ownDemand(user, str(sample.get("did")));
			Map<String, Object> entry = byDemand.computeIfAbsent(str(d.get("id")), id -> obj("id", id, "num", d.get("num"),
					"measure", d.get("measure"), "picurl", url(d.get("picurl")), "weight", d.get("weight"),
					"composition", d.get("composition"), "suptime", 0L, "sended", num(d.get("stat")) >= 2 ? 1 : 0,
					"plist", new ArrayList<>()));
			entry.put("suptime", Math.max(num(entry.get("suptime")), num(sample.get("suptime"))));
			list(entry, "plist").add(productOut(fabric(str(sample.get("fid")))));
		}
		return new ArrayList<>(byDemand.values());
	}

	Object sendSample(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		address(user, need(p, "aid"));
		List<Map<String, Object>> asked = jsonList(p, "fabrics");
		long now = tick();
		for (Map<String, Object> item : asked) {
			String fid = str(item.get("fid"));
			String did = str(item.get("did"));
			fabric(fid);
			ownDemand(user, did);
			list(user, "samples").removeIf(s -> fid.equals(s.get("fid")) && did.equals(s.get("did")));
			list(user, "samples").add(obj("did", did, "fid", fid, "aid", p.get("aid"), "suptime", now));
		}
		return obj("message", "samples asked for", "count", asked.size());
	}

	Object fabric(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String fid : need(p, "fid").split(",")) {
			out.add(productOut(fabric(fid.trim())));
		}
		return obj("fabric", out);
	}

	Map<String, Object> productOut(Map<String, Object> fabric) {
		Map<String, Object> out = new LinkedHashMap<>(fabric);
		out.put("picurl", url(fabric.get("picurl")));
		out.put("colpicurl", url(fabric.get("colpicurl")));
		return out;
	}

	Object categories(Map<String, String> p) {
		long since = p.containsKey("uptime") ? lng(p, "uptime") : 0;
		return obj("categories", categories.stream().filter(c -> num(c.get("uptime")) > since)
				.map(c -> obj("id", c.get("id"), "name", c.get("name"), "icon", url(c.get("icon")))).collect(Collectors.toList()));
	}

	Object comments(Map<String, String> p) {
		String fid = need(p, "fid");
		List<Map<String, Object>> out = comments.stream().filter(c -> fid.equals(c.get("fid"))).map(c -> obj("name", c.get("name"),
				"avatar", url(c.get("avatar")), "content", c.get("content"), "star", c.get("star"), "picurl", url(c.get("picurl")),
				"uptime", c.get("uptime"))).collect(Collectors.toList());
		return obj("comments", page(out, "uptime", p, "uptime", "min_uptime"));
	}

	/**
	 * A comment on a fabric; the user's order of it that waits for a comment (stat 4) is then finished (6).
	 * The app sends "star" as a zero-based index (4 is five stars); it is kept and handed back as a 1-5 rating.
	 */
	Object newComment(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		String fid = need(p, "fid");
		fabric(fid);
		long now = tick();
		String pics = Stream.of("pics1", "pics2", "pics3").map(p::get).filter(Objects::nonNull).collect(Collectors.joining(","));
		String name = str(user.get("nicname")).isEmpty() ? str(user.get("telnum")) : str(user.get("nicname"));
		comments.add(obj("fid", fid, "uid", user.get("uid"), "name", name, "avatar", user.get("avatar"), "content", need(p, "content"),
				"star", p.containsKey("star") ? lng(p, "star") + 1 : 0, "picurl", pics, "uptime", now));
		for (Map<String, Object> order : list(user, "orders")) {
			if (num(order.get("stat")) == 4 && list(order, "fabrics").stream().anyMatch(f -> fid.equals(f.get("fid")))) {
				order.put("stat", 6L);
				order.put("uptime", now);
				break;
			}
		}
		return obj("message", "comment posted");
	}

	// ---- orders, payment, addresses

	Object orders(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		long stat = p.containsKey("stat") ? lng(p, "stat") : 0;
		List<Map<String, Object>> out = list(user, "orders").stream().filter(o -> stat == 0 || num(o.get("stat")) == stat)
				.map(this::orderOut).collect(Collectors.toList());
		return obj("orders", page(out, "uptime", p, "uptime", "min_uptime"));
	}

	/** The cart's rows as orders, one per seller, priced from the fabrics' colour prices. */
	Object newOrder(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		Map<String, Object> address = address(user, need(p, "aid"));
		String delivery = need(p, "express");
		Map<String, List<Map<String, Object>>> bySeller = new LinkedHashMap<>();
		for (Map<String, Object> item : jsonList(p, "fabrics")) {
			Map<String, Object> fabric = fabric(str(item.get("fid")));
			double cnum = dbl(item.get("num"));
			if (cnum <= 0) {
				throw new Refusal(400, "bad quantity: " + item.get("num"));
			}
			bySeller.computeIfAbsent(str(fabric.get("uid")), s -> new ArrayList<>())
					.add(obj("fid", item.get("fid"), "did", item.get("did"), "color", str(item.get("color")), "cnum", item.get("num")));
		}
		long now = tick();
		List<Object> soids = new ArrayList<>();
		for (Map.Entry<String, List<Map<String, Object>>> e : bySeller.entrySet()) {
			Map<String, Object> order = makeOrder(user, e.getKey(), e.getValue(), address, delivery, now);
			list(user, "orders").add(order);
			soids.add(order.get("soid"));
		}
		return obj("soid", soids.get(0), "soids", soids);
	}

	Map<String, Object> makeOrder(Map<String, Object> user, String seller, List<Map<String, Object>> items,
			Map<String, Object> address, String delivery, long now) {
		double total = 0;
		for (Map<String, Object> item : items) {
			item.put("price", price(fabric(str(item.get("fid"))), str(item.get("color")), dbl(item.get("cnum"))));
			total += dbl(item.get("price")) * dbl(item.get("cnum"));
		}
		return obj("soid", newId(), "stat", 1L, "seller", seller, "fabrics", items, "delivery", delivery, "delivery_num", "",
				"ctime", now, "uptime", now, "totalfee", Math.round(total * 100) / 100.0, "discount", 0, "remark", "",
				"telnum", address.get("telnum"), "name", address.get("name"), "address", fullAddress(address), "info", "");
	}

	/** The app's rule: below the fabric's minimum weight the piece price, else the colour's price. */
	static double price(Map<String, Object> fabric, String color, double cnum) {
		if (cnum < dbl(fabric.get("mweight"))) {
			return dbl(fabric.get("mprice"));
		}
		Map<String, Object> price = find(list(fabric, "color"), "no", color);
		if (price == null) {
			throw new Refusal(400, "fabric " + fabric.get("fid") + " has no colour " + color);
		}
		return dbl(price.get("price"));
	}

	Map<String, Object> orderOut(Map<String, Object> order) {
		Map<String, Object> out = new LinkedHashMap<>(order);
		Map<String, Object> seller = find(sellers, "uid", order.get("seller"));
		out.put("picurl", url(seller.get("picurl")));
		out.put("nicname", seller.get("nicname"));
		List<Map<String, Object>> products = new ArrayList<>();
		for (Map<String, Object> item : list(order, "fabrics")) {
			Map<String, Object> fabric = fabric(str(item.get("fid")));
			products.add(obj("fid", item.get("fid"), "name", fabric.get("name"), "picurl", url(fabric.get("picurl")),
					"measure", fabric.get("measure"), "color", item.get("color"), "price", item.get("price"), "cnum", item.get("cnum")));
		}
		out.put("fabrics", products);
		return out;
	}

	Object pay(Map<String, String> p) {
		Map<String, Object> user = auth(p);
		Map<String, Object> order = find(list(user, "orders"), "soid", need(p, "soid"));
		if (order == null) {
			throw new Refusal(404, "no such order");
		}
		if (num(order.get("stat")) != 1) {
			throw new Refusal(400, "this order does not wait for payment");
		}
		int pid = nextId++;
		order.put("pid", pid);
		return obj("pid", pid, "callback", base + PREFIX + "pay/notify", "totalfee", order.get("totalfee"));
	}

	Object address(String method, Map<String, String> p) {
		Map<String, Object> user = auth(p);
		List<Map<String, Object>> addresses = list(user, "addresses");
		long now = tick();
		if ("DELETE".equals(method)) {
			Map<String, Object> gone = address(user, need(p, "aid"));
			addresses.remove(gone);
			if (num(gone.get("type")) == 1 && !addresses.isEmpty()) {
				addresses.get(0).put("type", 1L);
			}
			return obj("message", "address deleted");
		}
		if ("default".equals(p.get("reqtype"))) {
			Map<String, Object> chosen = address(user, need(p, "aid"));
			addresses.forEach(a -> a.put("type", 0L));
			chosen.put("type", 1L);
			chosen.put("uptime", now);
			return obj("uptime", now);
		}
		if (p.containsKey("addr")) {
			Map<String, Object> fields = obj("uptime", now);
			for (String field : new String[] {"name", "telnum", "addr"}) {
				fields.put(field, need(p, field));
			}
			for (String field : new String[] {"province", "city", "street", "zip"}) {
				fields.put(field, p.getOrDefault(field, ""));
			}
			Map<String, Object> a = p.containsKey("aid") ? address(user, p.get("aid")) : null;
			if (a == null) {
				a = obj("aid", newId(), "type", addresses.isEmpty() ? 1L : 0L);
				addresses.add(a);
			}
			a.putAll(fields);
			return obj("aid", a.get("aid"), "uptime", now);
		}
		return obj("address", addresses);
	}

	static String fullAddress(Map<String, Object> a) {
		return Stream.of("province", "city", "street", "addr").map(f -> str(a.get(f))).collect(Collectors.joining());
	}

	// ---- lookups

	Map<String, Object> auth(Map<String, String> p) {
		Map<String, Object> user = find(users, "uid", p.get("uid"));
		if (user == null || p.get("token") == null || !((List<Object>) user.getOrDefault("tokens", List.of())).contains(p.get("token"))) {
			throw new Refusal(401, "please log in");
		}
		return user;
	}

	Map<String, Object> fabric(String fid) {
		Map<String, Object> fabric = fabrics.get(fid);
		if (fabric == null) {
			throw new Refusal(404, "no such fabric: " + fid);
		}
		return fabric;
	}

	Map<String, Object> ownDemand(Map<String, Object> user, String did) {
		Map<String, Object> demand = find(list(user, "demands"), "id", did);
		if (demand == null) {
			throw new Refusal(404, "no such demand: " + did);
		}
		return demand;
	}

	Map<String, Object> address(Map<String, Object> user, String aid) {
		Map<String, Object> address = find(list(user, "addresses"), "aid", aid);
		if (address == null) {
			throw new Refusal(404, "no such address: " + aid);
		}
		return address;
	}

	/** Newest first: the items after "newer" (all of them, or one page when it is 0), or one page before "older". */
	static List<Map<String, Object>> page(List<Map<String, Object>> items, String key, Map<String, String> p, String newer, String older) {
		Stream<Map<String, Object>> s = items.stream();
		long limit = PAGE;
		if (p.get(older) != null && !p.get(older).isEmpty()) {
			long before = lng(p, older);
			s = s.filter(i -> num(i.get(key)) < before);
		} else {
			long after = p.get(newer) != null && !p.get(newer).isEmpty() ? lng(p, newer) : 0;
			s = s.filter(i -> num(i.get(key)) > after);
			limit = after == 0 ? PAGE : Long.MAX_VALUE;
		}
		return s.sorted(Comparator.comparingLong((Map<String, Object> i) -> num(i.get(key))).reversed()).limit(limit)
				.collect(Collectors.toList());
	}

	static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
		for (Map<String, Object> item : items) {
			if (value != null && str(value).equals(str(item.get(key)))) {
				return item;
			}
		}
		return null;
	}

	static List<Map<String, Object>> list(Map<String, Object> map, String key) {
		return (List<Map<String, Object>>) map.computeIfAbsent(key, k -> new ArrayList<>());
	}

	/** Seed and upload paths ("/files/x.png", comma lists too) as URLs of this server. */
	String url(Object paths) {
		return Arrays.stream(str(paths).split(",")).filter(s -> !s.isEmpty()).map(s -> s.startsWith("/") ? base + s : s)
				.collect(Collectors.joining(","));
	}

	/** Seconds, strictly increasing, so that each change has its own uptime. */
	long tick() {
		lastTime = Math.max(lastTime + 1, Instant.now().getEpochSecond());
		return lastTime;
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	String newToken() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	static String need(Map<String, String> p, String name) {
		String value = p.get(name);
		if (value == null || value.trim().isEmpty()) {
			throw new Refusal(400, "missing " + name);
		}
		return value;
	}

	static long lng(Map<String, String> p, String name) {
		try {
			return Long.parseLong(p.get(name).trim());
		} catch (RuntimeException e) {
			throw new Refusal(400, "not a whole number: " + name + "=" + p.get(name));
		}
	}

	static List<Map<String, Object>> jsonList(Map<String, String> p, String name) {
		try {
			List<Map<String, Object>> items = (List<Map<String, Object>>) Json.parse(need(p, name));
			if (items.isEmpty()) {
				throw new Refusal(400, "empty " + name);
			}
			return items;
		} catch (ClassCastException | IllegalArgumentException e) {
			throw new Refusal(400, "not a JSON list: " + name);
		}
	}

	static String str(Object o) {
		return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString();
	}

	static long num(Object o) {
		return (long) dbl(o);
	}

	static double dbl(Object o) {
		try {
			return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o));
		} catch (NumberFormatException e) {
			throw new Refusal(400, "not a number: " + o);
		}
	}

	static Map<String, Object> obj(Object... keyValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	// ---- HTTP

	/** Query params, then the form or multipart fields (files stored, their value the file's path), then the RSA "body"'s URL-encoded pairs. */
	Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/form-data") && boundary.find()) {
			multipart(body, boundary.group(1), p);
		} else {
			form(new String(body, StandardCharsets.UTF_8), p);
		}
		if (p.containsKey("body")) {
			try {
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.DECRYPT_MODE, key);
				String text = new String(cipher.doFinal(Base64.getDecoder().decode(p.get("body").replace(' ', '+').trim())),
						StandardCharsets.UTF_8);
				form(text, p);
			} catch (Exception e) {
				throw new Refusal(400, "the body can't be decrypted");
			}
		}
		return p;
	}

	static void form(String text, Map<String, String> p) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	void multipart(byte[] body, String boundary, Map<String, String> p) {
		byte[] dashes = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, dashes, 0);
		while (at >= 0) {
			int start = at + dashes.length;
			if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int end = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
			if (end < 0) {
				throw new Refusal(400, "broken multipart body");
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
				if (!file.find()) {
					p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
				} else if (data.length > 0) {
					String stored = "up" + (nextId++) + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
					uploads.put(stored, data);
					p.put(name.group(1), "/files/" + stored);
				}
			}
			at = end + 2;
		}
	}

	static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	void serveFile(HttpExchange ex, String name) throws IOException {
		name = name.replace("_thumb.", "."); // the app asks for a thumbnail as <name>_thumb.<ext>: same picture
		byte[] data;
		synchronized (this) {
			data = uploads.get(name);
		}
		Path file = dir.resolve("files").resolve(name).normalize();
		if (data == null && file.startsWith(dir.resolve("files")) && Files.isRegularFile(file)) {
			data = Files.readAllBytes(file);
		}
		if (data == null) {
			send(ex, 404, "application/json; charset=utf-8", Json.write(obj("message", "no such file")).getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", data);
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}
}

/** A refused request: its HTTP status and message. */
class Refusal extends RuntimeException {
	final int status;

	Refusal(int status, String message) {
		super(message);
		this.status = status;
	}
}

/** Minimal JSON: objects as LinkedHashMap, arrays as ArrayList, whole numbers as Long, others as Double. */
final class Json {
	private final String s;
	private int i;

	private Json(String s) {
		this.s = s;
	}

	static Object parse(String text) {
		Json json = new Json(text);
		Object value = json.value();
		json.space();
		if (json.i != text.length()) {
			throw json.error();
		}
		return value;
	}

	private Object value() {
		space();
		if (i >= s.length()) {
			throw error();
		}
		char c = s.charAt(i);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			i++;
			space();
			if (peek('}')) {
				return map;
			}
			do {
				space();
				String key = string();
				space();
				expect(':');
				map.put(key, value());
				space();
			} while (peek(','));
			expect('}');
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			i++;
			space();
			if (peek(']')) {
				return list;
			}
			do {
				list.add(value());
				space();
			} while (peek(','));
			expect(']');
			return list;
		}
		if (c == '"') {
			return string();
		}
		for (String word : new String[] {"true", "false", "null"}) {
			if (s.startsWith(word, i)) {
				i += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = i;
		while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
			i++;
		}
		String number = s.substring(start, i);
		try {
			return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
		} catch (NumberFormatException e) {
			throw error();
		}
	}

	private String string() {
		expect('"');
		StringBuilder sb = new StringBuilder();
		while (i < s.length() && s.charAt(i) != '"') {
			char c = s.charAt(i++);
			if (c == '\\' && i < s.length()) {
				char e = s.charAt(i++);
				switch (e) {
					case 'n': sb.append('\n'); break;
					case 't': sb.append('\t'); break;
					case 'r': sb.append('\r'); break;
					case 'b': sb.append('\b'); break;
					case 'f': sb.append('\f'); break;
					case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
					default: sb.append(e);
				}
			} else {
				sb.append(c);
			}
		}
		expect('"');
		return sb.toString();
	}

	private void space() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
	}

	private boolean peek(char c) {
		if (i < s.length() && s.charAt(i) == c) {
			i++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!peek(c)) {
			throw error();
		}
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("bad JSON at " + i);
	}

	static String write(Object value) {
		StringBuilder sb = new StringBuilder();
		write(value, sb);
		return sb.toString();
	}

	private static void write(Object value, StringBuilder sb) {
		if (value instanceof Map) {
			sb.append('{');
			String comma = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				sb.append(comma);
				write(String.valueOf(e.getKey()), sb);
				sb.append(':');
				write(e.getValue(), sb);
				comma = ",";
			}
			sb.append('}');
		} else if (value instanceof List) {
			sb.append('[');
			String comma = "";
			for (Object item : (List<?>) value) {
				sb.append(comma);
				write(item, sb);
				comma = ",";
			}
			sb.append(']');
		} else if (value instanceof String) {
			sb.append('"');
			for (char c : ((String) value).toCharArray()) {
				if (c == '"' || c == '\\') {
					sb.append('\\').append(c);
				} else if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
			sb.append('"');
		} else {
			sb.append(value);
		}
	}
}
