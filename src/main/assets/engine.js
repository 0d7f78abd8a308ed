/* Still Recalled rules engine. The host evaluates this once, then SR.addCards(<pack>) per cards/* file,
 * SR.setLive(cards), SR.setLanguage(lang); Rules.kt then calls SR.<fn>(<JSON args>) and reads the string
 * returned: JSON text (JSON.stringify), except addCards, which returns the cumulative card count as digits.
 * Plain ES5, no host objects. Nothing here throws at load: bad cards are skipped.
 *
 * Prompts, SR.prompts() -> {name: {system, schema}}:
 *   spotter  field-guide entry for a new notice (input: SR.noticeText(notice))
 *   label    read a label photo -> {readable, brand, codes[], made}
 *   read     the check's read step (listing screenshot or text) -> {found, title, brand, product, type, baby, where}
 *   look     the check's closer look; look.tool = the lookup function declaration for Ai.Function
 * Check-facing (Checker.check, in this order):
 *   listing(readAnswer | typedText)      -> listing {title, brand, product, type, model, baby, where?}
 *   match(listing)                       -> word result {level likely|possible|none, badge, verdict, confirmed:false,
 *                                           recall?{id,product,date,hazard,tell,url,image,codes,from,to,more,all,warning},
 *                                           candidates[ids], types[{id,label,say}], sleep}
 *   lookText(listing, words)             -> string: the user text for the look prompt
 *   lookup(args, candidateId|"")         -> {asked, ids, cards, shown{recalls[{card,level}],types,sleep}, response}
 *   remedy(notice) -> string;  lookupResponse(lookup, notices) -> object for the model
 *   finalResult(listing, words, judged|null, lookedUp, lookups, remedies, how)
 *                                        -> result {level, badge, verdict, confirmed, recall?, remedy, types, sleep, how}
 * Views: ownerView(result) -> {level, title, body, steps[]}; noMatchView(result, listing, source, owner) -> {title, body, tips[]};
 *   labelCopy(judged, owner) -> {state, level, badge, title, body}. Label states: recalled, clear, unclear, unreadable.
 */
var SR = (function () {
  var bundled = [], live = [], index = [], lang = 'en';
  var SLEEP = 'Safe sleep: a baby sleeps safest on their back, alone, in a crib, bassinet or play yard with a firm, flat ' +
    'mattress and a fitted sheet: no pillows, bumpers, blankets or inclined products.';
  var TYPES = {
    'crib': {w: ['crib', 'cot', 'convertible crib', 'mini crib'], sleep: 1},
    'bassinet': {w: ['bassinet', 'cradle', 'moses basket', 'bedside sleeper', 'co sleeper'], sleep: 1},
    'inclined sleeper': {w: ['inclined sleeper', 'incline sleeper', 'rocking sleeper', 'rock n play', 'sleeper', 'napper'],
      b: ['inclined sleeper', 'incline sleeper', 'rocking sleeper', 'rock n play', 'inclined napper'], sleep: 1},
    'play yard': {w: ['play yard', 'playard', 'pack n play', 'playpen', 'travel crib'], sleep: 1},
    'lounger': {w: ['lounger', 'baby nest', 'infant nest', 'docking station'], sleep: 1},
    'sleep positioner': {w: ['sleep positioner', 'positioner', 'sleep wedge', 'infant wedge'], sleep: 1},
    'crib bumper': {w: ['bumper', 'bumper pad', 'crib liner'], b: ['crib bumper', 'bumper pad', 'crib liner', 'padded bumper'], sleep: 1},
    'high chair': {w: ['high chair', 'highchair', 'feeding chair']},
    'stroller': {w: ['stroller', 'pram', 'pushchair', 'buggy', 'jogger', 'travel system']},
    'car seat': {w: ['car seat', 'carseat', 'infant seat', 'booster seat']},
    'dresser': {w: ['dresser', 'chest of drawers', 'drawer chest', 'changing table'], home: 1}
  };
  var MONTHS = 'jan feb mar apr may jun jul aug sep oct nov dec'.split(' ');

  function S(x) { return typeof x === 'string' ? x : (typeof x === 'number' || typeof x === 'boolean') ? String(x) : ''; }
  function A(x) { return Object.prototype.toString.call(x) === '[object Array]' ? x : []; }
  function O(x) { return x && typeof x === 'object' && Object.prototype.toString.call(x) !== '[object Array]' ? x : null; }
  function B(x) { return x === true || x === 'true'; }
  function strs(x) { return A(x).map(S).filter(function (s) { return s.trim() !== ''; }); }
  function out(v) { return JSON.stringify(v); }
  function first(a, f) { for (var i = 0; i < a.length; i++) if (f(a[i])) return a[i]; return null; }
  function sing(w) {
    if (w.length < 4) return w;
    if (/ies$/.test(w)) return w.slice(0, -3) + 'y';
    if (/(ch|sh|x|ss)es$/.test(w)) return w.slice(0, -2);
    return /[^s]s$/.test(w) ? w.slice(0, -1) : w;
  }
  function norm(s) {
    s = S(s); if (s.normalize) s = s.normalize('NFD');
    s = s.toLowerCase().replace(/&/g, ' and ').replace(/['\u2019]/g, '').replace(/[^a-z0-9]+/g, ' ').trim();
    return s ? ' ' + s.split(' ').map(sing).join(' ') + ' ' : ' ';
  }
  function compact(s) { return S(s).toUpperCase().replace(/[^A-Z0-9]/g, ''); }
  function has(text, cmp, phrase) {
    var p = norm(phrase), c = compact(phrase);
    return (p !== ' ' && text.indexOf(p) >= 0) || (c.length >= 6 && cmp.indexOf(c) >= 0);
  }
  function iso(d) { d = S(d).slice(0, 10); return /^\d{4}-\d\d-\d\d$/.test(d) ? d : ''; }
  function dnum(x) {
    if (typeof x === 'number') return Math.floor(x) || 0;
    var d = iso(x); if (d) return +d.replace(/-/g, '');
    return /^\d{8}$/.test(S(x)) ? +x : 0;
  }
  function longDate(d) {
    d = iso(d); if (!d) return 'an unknown date';
    var n = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December'];
    return n[+d.slice(5, 7) - 1] + ' ' + (+d.slice(8)) + ', ' + d.slice(0, 4);
  }
  function typeOf(t) { return TYPES[S(t).toLowerCase()] || null; }
  function guessType(text) {
    for (var k in TYPES) if (TYPES[k].w.some(function (w) { return text.indexOf(norm(w)) >= 0; })) return k;
    return '';
  }

  /* ---- cards ---- */
  function prep(c) {
    if (!O(c) || !S(c.id).trim()) return null;
    var t = typeOf(c.type);
    return {c: c, id: S(c.id).trim(), brands: strs([c.brand].concat(A(c.brands))), names: strs(c.names),
      types: strs((t ? t.w : [c.type]).concat(A(c.words))), strict: strs(t && t.b ? t.b : (t ? t.w : [c.type])),
      codes: strs(c.codes).map(compact).filter(function (x) { return x.length >= 4; }),
      banned: B(c.banned), warning: B(c.warning), all: B(c.all), date: iso(c.date)};
  }
  function rebuild() {
    var seen = {}; index = [];
    bundled.concat(live).forEach(function (e) { if (!seen[e.id]) { seen[e.id] = 1; index.push(e); } });
  }
  function byId(id) { id = S(id).trim(); return first(index, function (e) { return e.id === id; }); }
  function recallOf(e) {
    var c = e.c;
    return {id: e.id, product: S(c.product) || S(c.title), date: e.date, hazard: S(c.hazard), tell: S(c.tell),
      url: S(c.url), image: S(c.image), codes: strs(c.codes), from: dnum(c.from), to: dnum(c.to), more: B(c.more),
      all: e.all, warning: e.warning};
  }

  /* ---- word matching ---- */
  function textOf(l) {
    if (typeof l === 'string') return l;
    l = O(l) || {};
    return ['title', 'brand', 'product', 'type', 'model', 'query', 'text', 'description'].map(function (k) { return S(l[k]); }).join(' ');
  }
  function score(e, text, cmp) {
    var f = function (p) { return has(text, cmp, p); };
    if (e.banned) return {e: e, L: e.strict.some(f) ? 2 : 0, s: 0};
    var b = e.brands.some(f), n = e.names.some(f), t = e.types.some(f),
      c = e.codes.some(function (x) { return cmp.indexOf(x) >= 0; });
    var L = c && (b || n || t) ? 2 : b && n ? (e.all ? 2 : 1) : b && t ? (e.all && !e.names.length ? 2 : 1) : n && t ? (e.all ? 2 : 1) : 0;
    return {e: e, L: L, s: (c ? 8 : 0) + (n ? 4 : 0) + (b ? 3 : 0) + (t ? 2 : 0)};
  }
  function search(text, only) {
    var cmp = compact(text), hits = [], types = [];
    text = norm(text);
    index.forEach(function (e) {
      if (only && !only[e.id]) return;
      var r = score(e, text, cmp);
      if (r.L) (e.banned ? types : hits).push(r);
    });
    hits.sort(function (a, b) { return b.L - a.L || b.s - a.s || (b.e.date < a.e.date ? -1 : b.e.date > a.e.date ? 1 : 0); });
    var sleep = '';
    for (var k in TYPES) if (TYPES[k].sleep && (TYPES[k].b || TYPES[k].w).some(function (w) { return text.indexOf(norm(w)) >= 0; })) sleep = SLEEP;
    return {hits: hits, types: types, sleep: sleep};
  }
  function typeRow(r) { var c = r.e.c; return {id: r.e.id, label: S(c.label) || S(c.product), say: S(c.say) || S(c.hazard)}; }
  function verdict(e, L) {
    var c = e.c, p = S(c.product) || S(c.title) || 'recalled product', d = longDate(e.date);
    if (e.banned) return {badge: 'Don\'t buy it', verdict: S(c.say) || S(c.hazard)};
    if (e.warning) return {badge: 'CPSC warning', verdict: (L > 1 ? 'This looks like the ' : 'This may be the ') + p + '. ' + S(c.hazard)};
    if (L > 1) return {badge: 'Recalled', verdict: 'This looks like the ' + p + ', recalled on ' + d + '. ' +
      (e.all ? 'Every unit is recalled.' : 'A model code from the notice appears in it.')};
    return {badge: 'Possible recall', verdict: 'This may be the ' + p + ', recalled on ' + d + '. ' +
      (e.all ? 'Every unit is recalled: check the brand and name on it.' : 'Only some units are recalled: check the label\'s model number and date.')};
  }
  function wordResult(text, only) {
    var r = search(text, only), best = r.hits[0], ty = r.types[0];
    var res = {level: 'none', badge: 'No recall found', verdict: 'No recall notice matches these words.', confirmed: false,
      candidates: r.hits.map(function (h) { return h.e.id; }), types: r.types.map(typeRow), sleep: r.sleep};
    var pick = best && (best.L > 1 || !ty) ? best : ty;
    if (pick) {
      var v = verdict(pick.e, pick.L);
      res.level = pick.L > 1 || ty ? 'likely' : 'possible';
      res.badge = v.badge; res.verdict = v.verdict; res.recall = recallOf(pick.e);
      if (ty && pick !== ty) res.verdict += ' ' + typeRow(ty).say;
    }
    return res;
  }

  /* ---- labels ---- */
  function madeRange(s) {
    s = S(s).toLowerCase().trim(); var m, y, mo, d;
    if ((m = /(\d{4})[-\/. ](\d{1,2})[-\/. ](\d{1,2})/.exec(s))) { y = +m[1]; mo = +m[2]; d = +m[3]; }
    else if ((m = /(\d{1,2})[-\/. ](\d{1,2})[-\/. ](\d{4}|\d{2})\b/.exec(s))) { y = +m[3]; mo = +m[1]; d = +m[2]; }
    else if ((m = /(\d{4})[-\/. ](\d{1,2})\b/.exec(s))) { y = +m[1]; mo = +m[2]; }
    else if ((m = /\b(\d{1,2})[-\/. ](\d{4}|\d{2})\b/.exec(s))) { y = +m[2]; mo = +m[1]; }
    else if ((m = /([a-z]{3})[a-z]*\.?,? *(\d{1,2},? +)?(\d{4})/.exec(s)) && MONTHS.indexOf(m[1]) >= 0) {
      y = +m[3]; mo = MONTHS.indexOf(m[1]) + 1; d = m[2] ? parseInt(m[2], 10) : 0;
    } else if ((m = /\b(19|20)(\d\d)\b/.exec(s))) { y = +(m[1] + m[2]); }
    else return null;
    if (y < 100) y += 2000;
    if (mo && (mo < 1 || mo > 12)) return null;
    var base = y * 10000;
    return mo ? (d ? {lo: base + mo * 100 + d, hi: base + mo * 100 + d} : {lo: base + mo * 100 + 1, hi: base + mo * 100 + 31})
      : {lo: base + 101, hi: base + 1231};
  }
  function judge(reading, rc) {
    reading = O(reading) || {}; rc = O(rc) || {};
    var read = strs(reading.codes), want = strs(rc.codes), from = dnum(rc.from), to = dnum(rc.to), more = B(rc.more);
    var matched = want.filter(function (w) {
      var cw = compact(w), star = /[*X]$/.test(S(w).trim()) ? compact(S(w).trim().slice(0, -1)) : '';
      return read.some(function (r) { var cr = compact(r); return cr === cw || (star && cr.indexOf(star) === 0) || (cw.length >= 5 && cr.indexOf(cw) >= 0); });
    });
    var made = madeRange(reading.made), inRange = null;
    if (made && (from || to)) {
      var lo = from || 0, hi = to || 99991231;
      inRange = made.lo >= lo && made.hi <= hi ? true : (made.hi < lo || made.lo > hi) ? false : null;
    }
    var code = !want.length ? 'na' : matched.length ? 'match' : read.length ? 'miss' : 'unknown';
    var date = !(from || to) ? 'na' : inRange === true ? 'match' : inRange === false ? 'miss' : 'unknown';
    var state;
    if ((reading.readable === false || reading.readable === 'false') && !read.length && !made) state = 'unreadable';
    else if (!read.length && !made) state = 'unreadable';
    else if (code === 'match' && date !== 'miss') state = 'recalled';
    else if (code === 'na' && date === 'match' && !more) state = 'recalled';
    else if (date === 'miss' || (code === 'miss' && !more)) state = 'clear';
    else state = 'unclear';
    return {state: state, codes: read, matched: matched, made: S(reading.made), madeNum: made ? made.lo : 0,
      inRange: inRange, code: code, date: date};
  }

  /* ---- notices ---- */
  function names(a, k) { return A(a).map(function (x) { return S((O(x) || {})[k]).trim(); }).filter(String); }
  function remedyOf(n) {
    n = O(n) || {};
    return names(n.Remedies, 'Name').concat(names(n.RemedyOptions, 'Option')).join(' ') || S(n.Remedy);
  }
  function noticeText(n) {
    n = O(n) || {};
    var p = A(n.Products).map(function (x) {
      x = O(x) || {};
      return '- ' + [S(x.Name), S(x.Model) && 'model ' + S(x.Model), S(x.Type), S(x.NumberOfUnits) && 'units: ' + S(x.NumberOfUnits)].filter(String).join('; ');
    });
    return ['Title: ' + S(n.Title), 'Recall number: ' + S(n.RecallNumber).trim(), 'Date: ' + iso(n.RecallDate),
      'Products:'].concat(p).concat([
      'Manufacturers: ' + names(n.Manufacturers, 'Name').join(', '), 'Sold at: ' + S(n.SoldAtLabel),
      'Hazard: ' + names(n.Hazards, 'Name').join(' '), 'Description: ' + S(n.Description), 'Remedy: ' + remedyOf(n),
      'UPCs: ' + names(n.ProductUPCs, 'UPC').join(', '), 'Images: ' + names(n.Images, 'URL').join(' ')]).join('\n');
  }
  function cleanBrand(s) { /* "Cradlewood Baby Co." -> ["Cradlewood Baby", "Cradlewood"] */
    var b = S(s).replace(/[.,]/g, ' ').replace(/\s+/g, ' ').trim(), r = [], end = /[\s&+-]+$/,
      legal = /\s(inc|llc|co|corp|corporation|ltd|limited|company)$/i, gen = /\s(baby|kids|products|usa|international|group|brands|home|furniture)$/i;
    while (legal.test(b)) b = b.replace(legal, '').replace(end, '');
    r.push(b);
    while (gen.test(b) || legal.test(b)) b = b.replace(gen, '').replace(legal, '').replace(end, '');
    if (b.length > 3 && b !== r[0]) r.push(b);
    return r;
  }
  function cardOf(n, entry) {
    var id = S(n.RecallNumber).trim(), en = O(entry) || {}, pr = O(A(n.Products)[0]) || {};
    var text = norm(noticeText(n)), brands = strs(en.brands);
    if (!brands.length) names(n.Manufacturers, 'Name').forEach(function (m) { brands = brands.concat(strs(cleanBrand(m))); });
    var codes = en.codes ? strs(en.codes) : [];
    if (!en.codes) A(n.Products).forEach(function (x) { strs(S((O(x) || {}).Model).split(/[,;]| and /)).forEach(function (m) { codes.push(m.trim()); }); });
    var type = typeOf(en.type) ? S(en.type).toLowerCase() : guessType(text) || S(en.type).toLowerCase();
    var all = B(en.all);
    return {id: id, title: S(n.Title), product: S(en.product) || S(pr.Name) || S(n.Title), brand: brands[0] || '', brands: brands,
      names: strs(en.names), type: type, date: iso(n.RecallDate), live: true, warning: false, all: all,
      infant: en.infant !== undefined ? B(en.infant) : !!(typeOf(type) && !typeOf(type).home) || /\b(baby|babie|infant|toddler|nursery)\b/.test(text),
      hazard: S(en.hazard) || names(n.Hazards, 'Name').join(' ') || S(n.Description).split('. ')[0],
      tell: S(en.tell), url: S(n.URL), image: names(n.Images, 'URL')[0] || '', codes: codes,
      from: dnum(en.from), to: dnum(en.to), more: !all && (!codes.length || B(en.shared)), shared: B(en.shared)};
  }

  /* ---- prompts ---- */
  function str(d) { return {type: 'string', description: d}; }
  function arr(d) { return {type: 'array', items: {type: 'string'}, description: d}; }
  function bool(d) { return {type: 'boolean', description: d}; }
  function obj(p, r) { return {type: 'object', properties: p, required: r}; }
  function say() { return lang && lang !== 'en' ? ' Write any sentence for the user in the language with code "' + lang + '".' : ''; }
  var TOOL_PARAMS = {brand: str('Brand or maker as shown, or empty'), product: str('Product name or model line as shown'),
    type: str('What kind of product it is, e.g. crib, bassinet, stroller, high chair, car seat, dresser'),
    model: str('Any model or item number visible, or empty')};
  function tool(d) { return {name: 'lookup', description: d, parameters: obj(TOOL_PARAMS, ['product'])}; }
  function prompts() {
    return {
      spotter: {system: 'You write a field-guide entry for one U.S. CPSC recall notice, so a phone can match product listings to it ' +
        'offline. Use only facts from the notice. brands: every brand or maker name a seller would use. names: product line or ' +
        'model names as printed on the product, without the brand. type: one of ' + Object.keys(TYPES).join(', ') + ', or a short ' +
        'noun for anything else. all: true only if every unit ever sold is recalled. codes: model, item or lot numbers exactly as ' +
        'in the notice. from/to: first and last manufacture or sale date covered (YYYY-MM-DD), or empty. infant: true for products ' +
        'for babies or toddlers. tell: one sentence on how to recognize it on sight. hazard: one plain sentence.',
        schema: obj({product: str('Short product name'), brands: arr('Brand names'), names: arr('Product line names'), type: str('Product type'),
          all: bool('Every unit recalled'), codes: arr('Model/lot numbers'), from: str('YYYY-MM-DD or empty'), to: str('YYYY-MM-DD or empty'),
          infant: bool('For babies or toddlers'), tell: str('How to recognize it'), hazard: str('The hazard')},
          ['product', 'brands', 'type', 'all', 'codes', 'infant', 'hazard'])},
      label: {system: 'You read the product label in a photo. Copy every model, item, style, lot or batch number exactly as printed, ' +
        'and the manufacture date as printed. Do not guess hidden characters.',
        schema: obj({readable: bool('A label with text is legible'), brand: str('Brand on the label'), codes: arr('Model, item or lot numbers'),
          made: str('Manufacture date as printed, or empty')}, ['readable', 'codes', 'made'])},
      read: {system: 'You read a product listing: a screenshot of a marketplace or store listing, or words a user typed or pasted. ' +
        'Find the one main product for sale. found: false if there is no product. title: the listing title or a short name. ' +
        'brand, product (model line), type (e.g. crib, stroller): only what is shown, else empty. baby: true for baby or toddler ' +
        'products. where: the product photo\'s box as fractions of the screenshot (0..1), or zeros.' + say(),
        schema: obj({found: bool('A product is shown'), title: str('Listing title'), brand: str('Brand'), product: str('Product name or model'),
          type: str('Product type'), baby: bool('Baby or toddler product'),
          where: obj({x: {type: 'number'}, y: {type: 'number'}, w: {type: 'number'}, h: {type: 'number'}}, ['x', 'y', 'w', 'h'])},
          ['found', 'title', 'brand', 'product', 'type'])},
      look: {system: 'You decide whether a product listing shows a product recalled by the U.S. CPSC. Call lookup once with the brand, ' +
        'product, type and any model number you can see; it returns the recall notices that could match. Compare brand, product ' +
        'name, model numbers, look and dates. level: likely only if the listing clearly is the recalled product and every unit is ' +
        'recalled or its model/date is on the notice; possible if it could be and the label must be checked; none otherwise. ' +
        'recallId: the id of the matching notice from lookup, or empty. verdict: one or two plain sentences for a parent.' + say(),
        schema: obj({level: {type: 'string', 'enum': ['likely', 'possible', 'none']}, recallId: str('Id from lookup, or empty'),
          verdict: str('One or two sentences')}, ['level', 'recallId', 'verdict']),
        tool: tool('Searches the recall notices and CPSC warnings for a product. Returns matching recalls, banned product types and a safe-sleep note.')}
    };
  }

  /* ---- lookup ---- */
  function lookup(args, cand) {
    args = O(args) || {};
    var asked = {}; for (var k in args) asked[k] = typeof args[k] === 'string' ? args[k] : S(args[k]) || JSON.stringify(args[k]);
    var r = search(textOf(asked)), rows = r.hits.slice(0, 5).concat(r.types);
    var c = S(cand).trim() && byId(cand);
    if (c && !first(rows, function (x) { return x.e === c; })) rows.unshift({e: c, L: 1});
    var cards = rows.map(function (x) { return x.e.c; });
    var recalls = rows.filter(function (x) { return !x.e.banned; });
    var resp = {recalls: recalls.map(function (x) {
      var rc = recallOf(x.e); delete rc.url; delete rc.image;
      rc.brand = S(x.e.c.brand); rc.match = x.L > 1 ? 'strong' : 'partial'; return rc;
    }), bannedTypes: r.types.map(function (x) { return typeRow(x).say; }), sleep: r.sleep};
    resp.say = resp.bannedTypes.length ? 'Don\'t buy it: ' + resp.bannedTypes[0]
      : recalls.length ? (recalls[0].e.all && recalls[0].L > 1 && !recalls[0].e.warning ? 'Don\'t buy it: every unit of ' : 'Possible recall: check the label of ') + S(recalls[0].e.c.product) + '.'
      : 'No recall found for this one.';
    return {asked: asked, ids: rows.map(function (x) { return x.e.id; }), cards: cards,
      shown: {recalls: recalls.map(function (x) { return {card: x.e.c, level: x.L > 1 ? 'likely' : 'possible'}; }),
        types: r.types.map(typeRow), sleep: r.sleep}, response: resp};
  }

  /* ---- views ---- */
  function ownerView(res) {
    res = O(res) || {}; var r = O(res.recall) || {}, lv = S(res.level), p = S(r.product) || 'this product';
    if (lv === 'likely') return {level: lv, title: r.warning ? 'Stop using it' : 'Stop using it and get the remedy',
      body: 'If you own the ' + p + ', stop using it now and keep it away from children. ' + S(r.hazard),
      steps: ['Stop using it now.', r.warning ? 'CPSC advises throwing it away; do not sell or give it away.' : 'Follow the notice for a refund, repair or replacement.', 'Read the notice: ' + S(r.url)]};
    if (lv === 'possible') return {level: lv, title: 'Check your label',
      body: 'Only some units of the ' + p + ' are recalled. Compare the model number and date on your label with the notice.',
      steps: ['Find the label (often under or behind the product).', 'Tap "Read the label" to compare it.', 'Until you know, do not use it for a sleeping baby.']};
    return {level: lv || 'none', title: 'Keep watching it', body: 'No recall matches it today. Watch it, and this phone checks it against every new recall.',
      steps: ['Tap Watch to be told if it is recalled later.']};
  }
  function noMatchView(res, listing, source, owner) {
    res = O(res) || {}; listing = O(listing) || {};
    var t = S(listing.title) || 'this product', typed = source !== 'listing', tips = [];
    if (typed) tips.push('Add the brand and the model name as printed on the product.');
    else tips.push('A screenshot that shows the title, brand and model works best.');
    if (S(res.sleep)) tips.push(S(res.sleep));
    tips.push(owner ? 'Watch it: this phone checks it against every new recall.' : 'Before you buy, ask the seller for the model number and check again.');
    return {title: 'No recall found', tips: tips, body: (typed ? 'No recall notice matches "' + t + '".' : 'Nothing in this listing matches a recall notice.') +
      ' That is not proof it is safe: recalls name exact models, so check the label' + (owner ? ' on yours.' : ' before you buy.')};
  }
  function labelCopy(j, owner) {
    j = O(j) || {}; var st = S(j.state);
    if (st === 'recalled') return {state: st, level: 'likely', badge: 'Recalled', title: owner ? 'Yours is recalled' : 'This one is recalled',
      body: 'The label matches the recall' + (j.matched && j.matched.length ? ' (' + strs(j.matched).join(', ') + ')' : '') + '. ' + (owner ? 'Stop using it and follow the notice.' : 'Don\'t buy it.')};
    if (st === 'clear') return {state: st, level: 'ok', badge: 'Not recalled', title: 'Not in the recalled range',
      body: 'The label\'s ' + (j.date === 'miss' ? 'date' : 'model number') + ' is outside what the notice covers.'};
    if (st === 'unreadable') return {state: st, level: 'possible', badge: 'Unreadable', title: 'Couldn\'t read the label',
      body: 'Try a sharp, close photo of the label with the model number and date.'};
    return {state: st || 'unclear', level: 'possible', badge: 'Can\'t tell', title: 'Couldn\'t tell from the label',
      body: (j.once ? 'This phone can only raise an alarm; it can\'t clear a label on its own. ' : '') + 'Compare the label with the notice, or contact the maker.'};
  }

  /* ---- the API ---- */
  return {
    addCards: function (pack) {
      try {
        A(pack).concat(A((O(pack) || {}).cards)).forEach(function (c) {
          var e = prep(c); if (e && !first(bundled, function (b) { return b.id === e.id; })) bundled.push(e);
        });
        rebuild();
      } catch (x) { /* a bad pack adds nothing */ }
      return String(bundled.length);
    },
    setLive: function (cards) {
      try {
        live = A(cards).map(prep).filter(Boolean);
        live.forEach(function (e) { e.live = true; });
        rebuild();
      } catch (x) { live = []; rebuild(); }
      return '""';
    },
    setLanguage: function (l) { lang = S(l).toLowerCase() || 'en'; return out(lang); },
    newest: function () {
      var d = '2024-01-01';
      index.forEach(function (e) { if (!e.warning && e.date > d) d = e.date; });
      return out(d);
    },
    unknown: function (recalls) {
      var seen = {};
      return out(A(recalls).filter(function (n) {
        var id = S((O(n) || {}).RecallNumber).trim();
        if (!id || seen[id] || byId(id)) return false;
        return (seen[id] = true);
      }));
    },
    prompts: function () { return out(prompts()); },
    entryId: function (n) { n = S(n).trim(); return out(/^[A-Za-z0-9-]+$/.test(n) ? 'v1-' + n : ''); },
    fitsNotice: function (en, n) {
      en = O(en); n = O(n) || {};
      if (!en) return out('not an object');
      var text = compact(noticeText(n)), bad = '';
      if (!S(en.product).trim() || S(en.product).length > 200) bad = 'product';
      else if (!S(en.type).trim()) bad = 'type';
      else if (en.brands != null && A(en.brands) !== en.brands) bad = 'brands';
      else if (typeof en.all !== 'boolean') bad = 'all';
      else if (['from', 'to'].some(function (k) { return S(en[k]) && !iso(en[k]); })) bad = 'dates';
      if (bad) return out('bad ' + bad);
      var brands = strs(en.brands);
      if (brands.length && !brands.some(function (b) { return text.indexOf(compact(b)) >= 0; })) return out('no brand in the notice');
      var miss = first(strs(en.codes), function (c) { return text.indexOf(compact(c)) < 0; });
      return out(miss ? 'code ' + miss + ' is not in the notice' : '');
    },
    cautiousEntry: function (en, n) {
      en = O(en) || {}; var text = compact(noticeText(n)), e = {};
      for (var k in en) e[k] = en[k];
      e.all = false; e.shared = true;
      e.codes = strs(en.codes).filter(function (c) { return text.indexOf(compact(c)) >= 0; });
      e.brands = strs(en.brands); e.names = strs(en.names);
      return out(e);
    },
    liveCards: function (unknowns, entries) {
      entries = O(entries) || {};
      return out(A(unknowns).filter(function (n) { return O(n) && S(n.RecallNumber).trim(); })
        .map(function (n) { return cardOf(n, entries[S(n.RecallNumber).trim()]); }));
    },
    watchHits: function (listings, ids) {
      var only = {}, hits = {};
      strs(ids).forEach(function (i) { only[i.trim()] = 1; });
      A(listings).forEach(function (l) {
        if (!O(l) || !S(l.id)) return;
        var r = wordResult(textOf(l), only);
        if (r.level === 'likely' || r.level === 'possible') hits[S(l.id)] = r.candidates.concat(r.types.map(function (t) { return t.id; }));
      });
      return out(hits);
    },
    recentInfant: function (n) {
      var rows = index.filter(function (e) { return B(e.c.infant) && !e.warning && e.date; })
        .sort(function (a, b) { return a.date < b.date ? 1 : a.date > b.date ? -1 : 0; });
      return out(rows.slice(0, +n || 6).map(function (e) {
        return {id: e.id, product: S(e.c.product) || S(e.c.title), date: e.date, url: S(e.c.url), image: S(e.c.image), live: !!e.live};
      }));
    },
    noticeText: function (n) { return out(noticeText(n)); },
    liveSpec: function () {
      return out({system: 'You are a calm helper at a yard sale or thrift store, looking through the user\'s camera for baby and ' +
        'household products that may be recalled. When a crib, bassinet, sleeper, play yard, high chair, stroller, car seat, dresser ' +
        'or other children\'s product is in view or named, call lookup once for it with its brand, product, type and any model ' +
        'number you can read. Then say in one or two short sentences what lookup returned (use its "say"), and when a label check ' +
        'is needed, ask the user to show the label. Never claim a product is safe; say no recall was found.' + say(),
        tool: tool('Checks one product against U.S. CPSC recalls, warnings and banned product types on this phone.'),
        opening: 'I\'m at a yard sale. Watch what I show you and check each baby or household product for recalls.'});
    },
    lookup: function (args, cand) { return out(lookup(args, cand)); },
    liveLookup: function (args) { return out(lookup(args, '')); },
    remedy: function (n) { return out(remedyOf(n)); },
    lookupResponse: function (lr, notices) {
      lr = O(lr) || {}; notices = A(notices);
      var res = O(lr.response) || {}, ids = strs(lr.ids);
      res.notices = ids.map(function (id, i) {
        var n = O(notices[i]);
        if (!n) return {recallId: id, notice: 'unavailable; judge from the recall summary'};
        return {recallId: id, title: S(n.Title), date: iso(n.RecallDate), description: S(n.Description).slice(0, 900),
          products: A(n.Products).map(function (p) { p = O(p) || {}; return S(p.Name) + (S(p.Model) ? ' (model ' + S(p.Model) + ')' : ''); }),
          hazard: names(n.Hazards, 'Name').join(' '), remedy: remedyOf(n)};
      });
      return out(res);
    },
    judgeLabel: function (reading, rc) { return out(judge(reading, rc)); },
    settleReadings: function (dev, cloud, rc) {
      var d = judge(dev, rc), c = judge(cloud, rc), j = c.state === 'unreadable' ? d : c;
      if (d.state === 'recalled' || c.state === 'recalled') j = d.state === 'recalled' && c.state !== 'recalled' ? d : c;
      j.agree = d.state === c.state; j.device = d.state; j.cloud = c.state;
      return out(j);
    },
    readOnce: function (j) {
      j = O(j) || {};
      if (j.state === 'clear') { j.state = 'unclear'; j.was = 'clear'; }
      j.once = true;
      return out(j);
    },
    labelCopy: function (j, owner) { return out(labelCopy(j, B(owner))); },
    ownerView: function (r) { return out(ownerView(r)); },
    noMatchView: function (r, l, s, o) { return out(noMatchView(r, l, S(s), B(o))); },

    /* the check (see the header) */
    listing: function (a) {
      a = typeof a === 'string' ? {title: a.replace(/\s+/g, ' ')} : O(a) || {};
      var t = typeOf(guessType(norm(textOf(a))));
      var l = {title: S(a.title).trim() || [S(a.brand), S(a.product)].join(' ').trim(), brand: S(a.brand), product: S(a.product),
        type: S(a.type), model: S(a.model), baby: B(a.baby) || !!(t && !t.home)};
      if (a.found === false || a.found === 'false') l.title = '';
      var w = O(a.where);
      if (w && +w.w > 0 && +w.h > 0) l.where = {x: +w.x || 0, y: +w.y || 0, w: +w.w, h: +w.h};
      if (S(a.image)) l.image = S(a.image);
      return out(l);
    },
    match: function (l) { return out(wordResult(textOf(l))); },
    lookText: function (l, w) {
      l = O(l) || {}; w = O(w) || {};
      return out('Listing: ' + S(l.title) + '\nBrand: ' + S(l.brand) + '\nProduct: ' + S(l.product) + '\nType: ' + S(l.type) +
        (S(l.model) ? '\nModel: ' + S(l.model) : '') + '\nThe word search found: ' +
        (O(w.recall) ? S(w.level) + ' match with recall ' + S(w.recall.id) + ' (' + S(w.recall.product) + ')' : 'no recall') +
        '. Call lookup, then judge.');
    },
    finalResult: function (listing, words, judged, lookedUp, lookups, remedies, how) {
      words = O(words) || JSON.parse(SR.match(listing)); judged = O(judged); remedies = O(remedies) || {};
      var res = {}, k, h = O(how) || {};
      for (k in words) res[k] = words[k];
      if (judged) {
        var lv = S(judged.level), id = S(judged.recallId).trim(), c = null;
        if (id) {
          var card = first(A(lookedUp), function (x) { return S((O(x) || {}).id).trim() === id; });
          c = card ? prep(card) : byId(id);
        }
        if ((lv === 'likely' || lv === 'possible') && c) {
          var v = verdict(c, lv === 'likely' ? 2 : 1);
          res.level = c.banned ? 'likely' : lv; res.badge = v.badge; res.recall = recallOf(c);
          res.verdict = S(judged.verdict) || v.verdict; res.confirmed = true;
        } else if (lv === 'none' && !A(res.types).length) {
          res.level = 'none'; res.badge = 'No recall found'; delete res.recall;
          res.verdict = S(judged.verdict) || 'No recall notice matches this listing.'; res.confirmed = true;
        }
      }
      res.remedy = res.recall ? S(remedies[res.recall.id]) : '';
      h.candidate = O(words.recall) ? S(words.recall.id) : '';
      h.lookups = A(lookups);
      res.how = h;
      return out(res);
    }
  };
})();
